/*
 * Runs one stage of the colored-blocks puzzle on a coloredBlocksWorld built for that stage. The
 * constructor builds the world and loads one of three sprite atlases. Each render frame draws the
 * background, the Reset or Next label, the stage counter and then the view chosen by GameState.
 * The touch handlers unproject the pointer and pass it to world.next with an action code: 1 on
 * touchDown, 2 on drag while a colour is held, 3 on touchUp, and 4 on touchUp while prompt mode is
 * armed. The world flags item, prompt, showPrompt, gameOver and anym1 are read here to decide
 * state changes and which input is accepted.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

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

public class coloredBlocksScreen implements Screen, InputProcessor {

    /**
     * Start lasts a single frame before Running; GameOver and Animation are entered from render,
     * and Market is left by any touchUp.
     */
    enum GameState {
        Start, Running, GameOver, Animation, Market
    }

    int temp_level = 1;
    long time_step = 4000;
    int dTime = 500;

    long game_time1 = 0;
    int forAnym = 20;
    long startAnym = 0;

    /**
     * 800 by 1280 world units with y up, shared by drawing and every hit test.
     */
    private OrthographicCamera camera;

    private TextureAtlas imgBlocks;
    /**
     * The index is the colour byte stored in a cell, so cell.color selects its sprite directly;
     * index 0, gray, is also the underlay for filled cells.
     */
    private Sprite[] blocks;

    coloredBlocksWorld world;

    String st = "";
    boolean f = false;

    final gamesBlocks game;

    GameState state;
    /**
     * stage is zero-based and shown as stage + 1.
     */
    int delay, stage;

    int x;

    public coloredBlocksScreen(final gamesBlocks game, int stage) {
        this.game = game;
        this.stage = stage;

        state = GameState.Start;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        world = new coloredBlocksWorld(this.game, stage);
        loadSource();

        // The bottom button doubles as Reset and Next; touchDown tests 512 by 128 from this same
        // origin.
        game.sprite_btn2.setPosition(144, 55);

        delay = 0; //delay flag

        game.sprite_btn3.setPosition(144, 384);

        Gdx.input.setInputProcessor(this);

        // Ads are turned on here and turned off again in dispose.
        game.application.showAds(true);
    }

    void loadSource() {
        // typeBlock 0, 1 or 2 picks an atlas; all three are read with the same region names below.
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

        blocks = new Sprite[10];
        blocks[0] = imgBlocks.createSprite("b_gray");
        blocks[1] = imgBlocks.createSprite("b_blue");
        blocks[2] = imgBlocks.createSprite("b_green");
        blocks[3] = imgBlocks.createSprite("b_light_blue");
        blocks[4] = imgBlocks.createSprite("b_light_green");
        blocks[5] = imgBlocks.createSprite("b_red");
        blocks[6] = imgBlocks.createSprite("b_lilac");
        blocks[7] = imgBlocks.createSprite("b_orange");
        blocks[8] = imgBlocks.createSprite("b_pink");
        blocks[9] = imgBlocks.createSprite("b_yellow");

        // Every sprite is forced to 75 by 75 world units whatever its region size.
        for (int i = 0; i < 10; i++) {
            blocks[i].setSize(75, 75);
        }
    }

    /**
     * Three passes in this order: filled-cell underlay, then resting blocks, then blocks of the
     * held colour at dx, dy, so the dragged ones end up on top.
     */
    public void drawGame() {
        drawSpButton();

        for (int i = 0; i < world.WORLD_WIDTH; i++) {
            for (int j = 0; j < world.WORLD_HEIGHT; j++) {
                if (world.mas[i][j].filling) {
                    blocks[0].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                    blocks[0].draw(game.batch);
                }
            }
        }

        for (int i = 0; i < world.WORLD_WIDTH; i++) {
            for (int j = 0; j < world.WORLD_HEIGHT; j++) {
                // Colour 0 is empty. The held colour is skipped here because the third pass draws
                // it.
                if ((world.mas[i][j].color != 0) && (world.mas[i][j].color != world.item)) {
                    blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
                    blocks[world.mas[i][j].color].draw(game.batch);
                }
            }
        }

        for (int i = 0; i < world.WORLD_WIDTH; i++) {
            for (int j = 0; j < world.WORLD_HEIGHT; j++) {
                if ((world.item != -1) && (world.mas[i][j].color == world.item)) {
                    blocks[world.mas[i][j].color].setPosition(world.mas[i][j].dx, world.mas[i][j].dy);
                    blocks[world.mas[i][j].color].draw(game.batch);
                }
            }
        }

        // The prompt message is drawn after the grid, so it lies on top.
        if (world.showPrompt) {
            drawMessagePrompt();
        }
    }

    void drawSpButton() {
        // The pressed look shows while prompt mode is armed.
        if (world.prompt) {
            game.spPromptPress.draw(game.batch);
        } else {
            game.spPrompt.draw(game.batch);
        }
        // The count is padded to three digits: 7 gives "007", 42 gives "042", 100 or more is shown
        // as is.
        st = "";
        if (game.Settings.prompt < 100) st += "0";
        if (game.Settings.prompt < 10) st += "0";
        st += Integer.toString(game.Settings.prompt);

        // The shared font is tinted blue for this text and set back to red, so later printRedEn50
        // draws keep red.
        game.printRedEn50.setColor(Color.BLUE);
        game.printRedEn50.draw(game.batch, st, 643, 1110);
        game.printRedEn50.setColor(Color.RED);
    }

    void drawMessagePrompt() {
        // touchUp treats a 300 by 300 square from this sprite's position as the OK area that
        // dismisses the message.
        game.spBtn3.draw(game.batch);
        switch (game.Settings.lng) {
            case 0: //eng
                game.printRedEn50.draw(game.batch, "You got", 308, 445);
                game.printRedEn50.draw(game.batch, "a clue!", 324, 395);
                break;
            case 1: //ru
                game.printBlueRu50.draw(game.batch, "Получена", 278, 465);
                game.printBlueRu50.draw(game.batch, "подсказка!", 265, 405);
                break;
            case 2: //es
                game.printRedEn50.draw(game.batch, "Obten", 325, 445);
                game.printRedEn50.draw(game.batch, "consejos!", 282, 395);
                break;
        }

        game.printRedEn50.setColor(Color.BLUE);
        game.printRedEn50.draw(game.batch, "OK", 363, 310);
        game.printRedEn50.setColor(Color.RED);
    }

    /**
     * Nothing is drawn in the Start frame; the next frame draws the board.
     */
    void drawStartAnimation() {
        state = GameState.Running;
    }

    /**
     * The final board stays visible after the game ends.
     */
    void drawGameOverUI() {
        drawGame();
    }

    void drawMarket() {

    }

    void drawAnimation() {
        ;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The background is drawn without blending; blending is turned back on before the buttons
        // and blocks.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        game.sprite_btn2.draw(game.batch);

        switch (game.Settings.lng) {
            case 0://eng
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Blocks", 278, 1260);
                game.printRedEn74.setColor(Color.RED);

                // On GameOver the label reads Next; touchDown then advances the stage instead of
                // rebuilding it.
                if (state != GameState.GameOver) {
                    game.printRedEn60.draw(game.batch, "Reset", 316, 143);
                } else {
                    game.printRedEn60.draw(game.batch, "Next", 332, 143);
                }
                break;
            case 1://ru
                game.printRedRu74.setColor(Color.BLUE);
                game.printRedRu74.draw(game.batch, "Блоки", 285, 1275);
                game.printRedRu74.setColor(Color.RED);

                if (state != GameState.GameOver) {
                    game.printRedRu60.draw(game.batch, "Сбросить", 254, 160);
                } else {
                    game.printRedRu60.draw(game.batch, "Далее", 308, 160);
                }
                break;
            case 2://es
                game.printRedEn74.setColor(Color.BLUE);
                game.printRedEn74.draw(game.batch, "Bloques", 253, 1260);
                game.printRedEn74.setColor(Color.RED);

                if (state != GameState.GameOver) {
                    game.printRedEn60.draw(game.batch, "Restablecer", 229, 143);
                } else {
                    game.printRedEn60.draw(game.batch, "Siguiente", 265, 143);
                }
                break;
        }

        // Checked before the switch, so a world that sets anym1 is handled as Animation in this
        // same frame.
        if (world.anym1) {
            state = GameState.Animation;
        }

        //Stage number
        st = "";
        // For example stage 0 of 128 gives "001 / 128", and stage 9 gives "010".
        if (stage < 99) st += "0";
        if (stage < 9) st += "0";
        st += Integer.toString(stage + 1);
        st += " / " + game.Settings.coloredBlocks.count;
        game.printRedEn50.draw(game.batch, st, 293, 1100);

        switch (state) {
            case Start:
                drawStartAnimation();
                break;
            case Running:
                // The game over sound plays once, because the state leaves Running in the same
                // frame.
                if (world.gameOver) {
                    if (game.Settings.sound) {
                        game.gameOver1.play();
                    }
                    state = GameState.GameOver;
                    drawGameOverUI();
                } else
                    drawGame();
                break;
            case Animation:
                drawAnimation();
                break;
            case GameOver:
                drawGameOverUI();
                break;
            case Market:
                drawMarket();
                break;
        }

        game.batch.end();

        // Spins until BACK is released, then returns to the colored-blocks menu.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) ;
            game.setScreen(new menuColoredBlocks2(game));
            dispose();
        }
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

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While the prompt message shows, presses do nothing; only touchUp can dismiss it.
        if (world.showPrompt) {
            return false;
        }

        final Vector3 pos = new Vector3();
        pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(pos);

        if (pressed(pos.x, pos.y, 144, 55, 512, 128)) {
            if (game.Settings.sound) {
                game.click.play();
            }
            // Example: game over on stage 4 of 5 gives stage 5, which fails the count check and
            // returns to the menu; outside GameOver the same stage is rebuilt, which is the reset.
            if (state == GameState.GameOver) stage++;
            if (stage < game.Settings.coloredBlocks.count) {
                // showAds3 is called with true before and false after the world is built, on
                // stages 0, 5, 10 and so on.
                if (stage % 5 == 0) {
                    game.application.showAds3(true);
                }
                state = GameState.Start;
                // The new world replaces the old grid, and Start moves to Running on the next
                // frame.
                world = new coloredBlocksWorld(game, stage);

                if (stage % 5 == 0) {
                    game.application.showAds3(false);
                }
            } else {
                game.setScreen(new menuColoredBlocks2(game));
                dispose();
            }
            return true;
        }

        // Action 1 starts a touch on the grid; it is sent only while Running.
        if (state == GameState.Running) {
            world.next(pos.x, pos.y, (byte) 1);
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        final Vector3 pos = new Vector3();
        pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(pos);

        // Any touchUp is swallowed while the message shows; only one inside the OK square clears
        // it.
        if (world.showPrompt) {
            if (pressed(pos.x, pos.y, game.spBtn3.getX(), game.spBtn3.getY(), 300, 300)) {
                world.showPrompt = false;
            }
            return false;
        }

        if (state == GameState.Market) {
            if (game.Settings.sound) {
                game.click2.play();
            }
            state = GameState.Running;
            world.market = false;
            return true;
        }

        // With prompt armed, a Running touchUp is sent as action 4; in any other state the armed
        // prompt is cleared.
        if (world.prompt) {
            if (state == GameState.Running) {
                world.next(pos.x, pos.y, (byte) 4);
            } else {
                world.prompt = false;
            }
        } else {
            // The prompt button is 128 by 128 from spPrompt's position. It arms prompt mode only
            // when Settings.prompt is above zero, but the click and consumed touch happen either
            // way.
            if (state == GameState.Running && pressed(pos.x, pos.y, game.spPrompt.getX(), game.spPrompt.getY(), 128, 128)) {
                if (game.Settings.sound) {
                    game.click2.play();
                }
                if (game.Settings.prompt > 0) {
                    world.prompt = true;
                }
                return true;
            }

            if (state == GameState.Running) {
                world.next(pos.x, pos.y, (byte) 3);
            } else if (state == GameState.GameOver && pressed(pos.x, pos.y, 350, 385, 140, 90)) {
                if (game.Settings.sound) {
                    game.click.play();
                }
                game.setScreen(new menuColoredBlocks2(game));
                dispose();
                return true;
            }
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

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (world.showPrompt) {
            return false;
        }
        // Drag is forwarded only while the world holds a colour; item -1 means none.
        if ((world.item != -1) && (state != GameState.Market)) {
            final Vector3 pos = new Vector3();
            pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(pos);

            world.next(pos.x, pos.y, (byte) 2);
        }
        return false;
    }

    /**
     * Strict bounds shortened by one: with one_x 144 and width 512, x must satisfy 144 < x < 655.
     */
    public boolean pressed(float pos_x, float pos_y, float one_x, float one_y, float width, float height) {
        return (pos_x > one_x && pos_x < one_x + width - 1 && pos_y > one_y && pos_y < one_y + height - 1);
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
        // Settings are saved on pause, because the app may be ended without dispose.
        game.Settings.saveSettings();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Hides ads, saves settings and frees the atlas. The sprites in blocks come from that
        // atlas, so the screen must not draw after this.
        game.application.showAds(false);
        game.Settings.saveSettings();

        imgBlocks.dispose();

        // The shared printRedEn60 font is left blue for the next screen.
        game.printRedEn60.setColor(Color.BLUE);
    }

    @Override
    public void resize(int width, int height) {

    }

}
