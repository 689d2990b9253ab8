/*
 * Runs one play session of the Three Colors block game as a libGDX screen on an 800x1280 camera.
 * Each render frame draws the background and title, then dispatches on a small state machine
 * (Start, Running, Animation, GameOver) whose drawing reads the board grid and three 5x5 pieces
 * held by threeColorsWorld. Touch and drag events are unprojected into camera space and forwarded
 * to world.next with a phase code, while the world raises anym1 and gameOver flags that the screen
 * turns into state changes. Leaving via the OK button or the back key opens menuThreeColors and
 * disposes this screen.
 */
package com.pelsavik.gamesblocks.threeColors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.gamesBlocks;

/**
 * Acts as its own input processor, so the constructor registers it with Gdx.input and the touch
 * callbacks below drive the world.
 */
public class threeColorsScreen implements Screen, InputProcessor {
    final gamesBlocks game;

    GameState state;
    private OrthographicCamera camera;

    /**
     * x is scratch space for the centred score position and is recomputed on every frame that
     * draws the score.
     */
    int x, temp_level = 1;

    long time_step = 4000;
    int dTime = 500;
    long game_time1 = 0;

    private TextureAtlas imgBlocks;
    /**
     * Sprites indexed by block color code, 0 to 10, and shared by every cell: each draw
     * repositions the one sprite for that color just before drawing it.
     */
    private Sprite[] blocks;

    /**
     * Frame countdown for the removal blink, 20 down to 1; it is reset to 20 when the blink
     * finishes.
     */
    int forAnym = 20;
    long startAnym = 0;
    boolean f = false;

    threeColorsWorld world;
    int delay;

    public threeColorsScreen (gamesBlocks gam) {
        this.game = gam;

        state = GameState.Start;

        camera = new OrthographicCamera();
        // A fixed 800x1280 world with y pointing up; all hard-coded text and button coordinates
        // below assume this size.
        camera.setToOrtho(false, 800, 1280);

        world = new threeColorsWorld(game);

        loadSource();

        // printRedEn60 is shared through game, so dispose sets it back to blue when the screen
        // ends.
        game.printRedEn60.setColor(Color.RED);

        delay = 0;
        // Places the shared button sprite drawn on the game-over panel; touchUp's hit box at
        // 350,385 refers to this button.
        game.sprite_btn3.setPosition(144f, 384f);

        Gdx.input.setInputProcessor(this);

        game.application.showAds(true);
        game.application.showAds3(false);
    }
    /**
     * Picks one of three block atlases from Settings.typeBlock (0, 1 or 2), then cuts eleven named
     * regions into 50x50 sprites whose array index is the color code the world stores in each
     * cell.
     */
    void loadSource() {
        switch (game.Settings.typeBlock) {
            case 0:
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas"));
                break;
            case 1:
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas"));
                break;
            case 2:
                imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas"));
                break;
        }
        blocks = new Sprite[11];
        blocks[0] = imgBlocks.createSprite("b_gray");
        blocks[1] = imgBlocks.createSprite("b_blue");
        blocks[2] = imgBlocks.createSprite("b_green");
        blocks[3] = imgBlocks.createSprite("b_lilac");
        blocks[4] = imgBlocks.createSprite("b_yellow");
        blocks[5] = imgBlocks.createSprite("b_red");
        blocks[6] = imgBlocks.createSprite("b_orange");
        blocks[7] = imgBlocks.createSprite("b_light_blue");
        blocks[8] = imgBlocks.createSprite("b_pink");
        blocks[9] = imgBlocks.createSprite("b_light_green");
        // Index 10 is not a play color here; drawAnimation uses it as the off frame of the removal
        // blink.
        blocks[10] = imgBlocks.createSprite("b_dark_gray");
        for (byte i = 0; i < 11; i++)
            blocks[i].setSize(50f, 50f);
    }

    /**
     * Draws the centred score, then the whole board, then the three pieces. A piece that
     * world.item marks as held is drawn at its drag position dx,dy; the others are drawn at their
     * resting x,y.
     */
    public void drawGame () {
        x = String.valueOf(world.score).length();
        x *= 30;
        // Centres the score assuming 30 units per digit: a score of 1234 gives 4*30 = 120, so x =
        // (800-120)/2 = 340.
        x = (800 - x)/2;
        game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120f);
        for (int i = 0; i < world.row; i++) {
            for (int j = 0; j < world.col; j++) {
                // Board cells are drawn whatever their color, so an empty cell with color 0 shows
                // as the gray block. Piece cells below are drawn only when color > 0, which leaves
                // their empty slots transparent.
                blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                blocks[world.mas[i][j].color].draw(game.batch);
            }
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas1[i][j].color > 0){
                    if (world.item == 1)
                        blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
                    else
                        blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
                    blocks[world.mas1[i][j].color].draw(game.batch);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas2[i][j].color > 0){
                    if (world.item == 2)
                        blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
                    else
                        blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
                    blocks[world.mas2[i][j].color].draw(game.batch);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas3[i][j].color > 0){
                    if (world.item == 3)
                        blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
                    else
                        blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
                    blocks[world.mas3[i][j].color].draw(game.batch);
                }
            }
        }

    }

    /**
     * Draws the frozen board under the result panel, with a headline chosen from Settings.lng (0
     * English, 1 Russian, 2 Spanish) and moved up when world.record is set to make room for the
     * record line.
     */
    void drawGameOverUI() {
        drawGame();
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        // This local x hides the field and uses 36 units per digit to suit the larger 60-size
        // font: 3 digits give (800-108)/2 = 346.
        int x = String.valueOf(world.score).length();
        x *= 36;
        x = (800 - x)/2;
        if (world.record) {
            switch (game.Settings.lng) {
                case 0:
                    game.printRedEn74.draw(game.batch, "Record!", 260f, 835f);
                    game.printBlueEn74.draw(game.batch, "Your result", 205f, 700f);
                    break;
                case 1:
                    game.printRedRu74.draw(game.batch, "Рекорд!", 257f, 850f);
                    game.printBlueRu74.draw(game.batch, "Ваш", 322f, 770f);
                    game.printBlueRu74.draw(game.batch, "результат", 217f, 705f);
                    break;
                case 2:
                    game.printRedEn74.draw(game.batch, "Record!", 260f, 835f);
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175f, 700f);
                    break;
            }
            game.printRedEn60.draw(game.batch, Integer.toString(world.score), x, 590f);
        }
        else {
            switch (game.Settings.lng) {
                case 0:
                    game.printBlueEn74.draw(game.batch, "Your result", 205f, 750f);
                    break;
                case 1:
                    game.printBlueRu74.draw(game.batch, "Ваш", 322f, 825f);
                    game.printBlueRu74.draw(game.batch, "результат", 217f, 760f);
                    break;
                case 2:
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175f, 750f);
                    break;
            }
            game.printRedEn60.draw(game.batch, Integer.toString(world.score), x, 625f);
        }
        game.printBlueEn74.draw(game.batch, "OK", 340f, 500f);
    }

    /**
     * Start has no intro; the first rendered frame moves straight to Running.
     */
    void drawStartAnimation() {
        state = GameState.Running;
    }

    /**
     * Plays the removal blink for cells flagged del, one countdown step per render call. It then
     * clears those cells and returns to Running.
     */
    void drawAnimation() {
        x = String.valueOf(world.score).length();
        x *= 30;
        x = (800 - x)/2;
        game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120f);
        for (int i = 0; i < world.row; i++) {
            for (int j = 0; j < world.col; j++) {
                if (world.mas[i][j].del) {
                    // blink: blocks being removed alternate between their color and dark gray
                    if (forAnym == 20 || forAnym == 19 || forAnym == 18 || forAnym == 17 ||
                            forAnym == 12 || forAnym == 11 || forAnym == 10 || forAnym == 9 ||
                            forAnym == 4 || forAnym == 3 || forAnym == 2 || forAnym == 1) {
                        blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                        blocks[world.mas[i][j].color].draw(game.batch);
                    }
                    else {
                        blocks[10].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                        blocks[10].draw(game.batch);
                    }
                }
                else {
                    blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                    blocks[world.mas[i][j].color].draw(game.batch);
                }
            }
        }

        // The countdown is tied to the frame rate rather than to delta, so the blink runs for 20
        // frames whatever their length.
        forAnym--;
        if (forAnym <= 0) {
            // Emptying the cells here, after they were drawn this frame, means the next frame
            // shows them as gray empty cells. Clearing anym1 stops render from forcing the
            // Animation state again.
            for (int i = 0; i < world.row; i++) {
                for (int j = 0; j < world.col; j++) {
                    if (world.mas[i][j].del) {
                        world.mas[i][j].del = false;
                        world.mas[i][j].filling = false;
                        world.mas[i][j].color = 0;
                    }
                }
            }
            forAnym = 20;
            state = GameState.Running;
            world.anym1 = false;
        }

        f = false;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas1[i][j].color > 0){
                    if (world.item == 1)
                        blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
                    else
                        blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
                    blocks[world.mas1[i][j].color].draw(game.batch);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas2[i][j].color > 0){
                    if (world.item == 2)
                        blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
                    else
                        blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
                    blocks[world.mas2[i][j].color].draw(game.batch);
                }
            }
        }
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                if (world.mas3[i][j].color > 0){
                    if (world.item == 3)
                        blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
                    else
                        blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
                    blocks[world.mas3[i][j].color].draw(game.batch);
                }
            }
        }
    }

    @Override
    public void render(float delta) {
        // Clears to white, then draws the two background sprites with blending off before turning
        // it back on for the title and game layers.
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();
        switch (game.Settings.lng) {
            case 0:
                // The title font is tinted blue just for this string and set back to red, because
                // the game-over panel uses the same font for its red Record! line.
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Three Colors", 172f, 1260f);
                game.printRedEn74.setColor(Color.RED);
                break;
            case 1:
                game.printRedRu74.setColor(Color.BLUE);
                game.printRedRu74.draw(game.batch, "Три цвета", 218f, 1275f);
                game.printRedRu74.setColor(Color.RED);
                break;
            case 2:
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Tres colores", 180f, 1260f);
                game.printRedEn74.setColor(Color.RED);
                break;
        }

        // The world's anym1 flag overrides whatever state is current, so a removal that the world
        // starts during touch handling switches rendering to the blink on the next frame.
        if (world.anym1)
            state = GameState.Animation;
        switch (state) {
            case Start:
                drawStartAnimation();
                break;

            case Running:
                // The game-over sound plays only once, because state leaves Running on the same
                // frame that gameOver is seen.
                if (!world.gameOver)
                    drawGame();
                else {
                    if (game.Settings.sound) game.gameOver1.play();
                    state = GameState.GameOver;
                    drawGameOverUI();
                }
                break;

            case Animation:
                drawAnimation();
                break;

            case GameOver:
                drawGameOverUI();
                break;
        }
        game.batch.end();

        // The loop spins until the back key is released, then swaps to the menu and disposes this
        // screen.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while (Gdx.input.isKeyPressed(Input.Keys.BACK));
            game.setScreen(new menuThreeColors(game));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // Settings are saved when the app is paused as well as in dispose.
        game.Settings.saveSettings();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Releases the block atlas, saves settings and puts printRedEn60 back to the blue the
        // constructor changed.
        game.application.showAds(false);
        imgBlocks.dispose();
        game.Settings.saveSettings();
        game.printRedEn60.setColor(Color.BLUE);
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Touch events reach the world only while Running, so input is ignored during the blink and on
     * the game-over panel. Phase code 1 marks the start of a gesture.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (state == GameState.Running) {
            Vector3 vec = new Vector3();
            // Reads the pointer from Gdx.input rather than from the screenX/screenY arguments,
            // then unprojects it into the 800x1280 camera space the world uses.
            vec.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(vec);
            world.next(vec.x, vec.y, (byte)1);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state == GameState.Running) {
            Vector3 vec = new Vector3();
            vec.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(vec);
            // Phase code 3 ends the gesture, and the world then takes its own action on the piece
            // that was dragged.
            world.next(vec.x, vec.y, (byte)3);
        }
        else if (state == GameState.GameOver) {
            Vector3 vec = new Vector3();
            vec.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(vec);
            // The OK button's hit box matches the button sprite placed at 144,384 with its label
            // at 340,500. After the click sound, the ad call and the switch to the menu, it
            // returns true so the event is consumed.
            if (pressed(vec.x, vec.y, 350, 385, 140, 100)) {
                if (game.Settings.sound) game.click.play();
                game.application.showAds3(true);
                game.setScreen(new menuThreeColors(game));
                dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Unlike touchDown and touchUp, this does not check state. Drag updates (phase 2) reach
        // the world whenever it reports a held piece, where item -1 means none is held.
        if (world.item != -1) {
            Vector3 vec = new Vector3();
            vec.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(vec);
            world.next(vec.x, vec.y, (byte)2);

        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Uses strict bounds that also leave out the last unit. With startX 350 and width 140 it
     * accepts touchX above 350 and below 489, and touches exactly on an edge miss.
     */
    public boolean pressed(float touchX, float touchY, float startX, float startY, float width, float height) {
        return (touchX > startX && touchX < startX + width - 1 &&
                touchY > startY && touchY < startY + height - 1);
    }

    /**
     * Animation is entered only through world.anym1 in render and always returns to Running.
     */
    enum GameState {
        Start, Running, GameOver, Animation
    }
}
