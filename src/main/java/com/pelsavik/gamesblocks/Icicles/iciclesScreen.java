/*
 * Runs one game of a block puzzle on a fixed 800×1280 view: it draws the board held by an
 * iciclesWorld, plays a reveal animation, then alternates between waiting for a tap and animating
 * the board's response, and finally shows a result panel. render clears the screen, draws the
 * shared background, bars and title, then hands off to one drawing routine chosen by GameState.
 * touchUp passes taps to world.next; when the world sets its step flag, the state becomes
 * Animation. drawAnimation plays vertical drops, calls the world's shift routine for the current
 * type_game, plays the horizontal slide, and then checks whether any move is left. The back key or
 * the OK button returns to menuIcicles and disposes this screen.
 */
package com.pelsavik.gamesblocks.Icicles;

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

public class iciclesScreen implements Screen, InputProcessor {

    /**
     * Indices 0–4 are indexed directly by a cell's color value; index 5 is the gray sprite, used
     * for gray cells and for falling gray blocks.
     */
    private Sprite[] ice;
    /**
     * Owned by this screen and released in dispose; which atlas is loaded depends on the block
     * style setting.
     */
    private TextureAtlas imgBlocks;

    /**
     * A copy of the shared button sprite, resized so it can be drawn as the top and bottom bars
     * without changing game.sprite_btn2.
     */
    Sprite sprite_panel;

    final gamesBlocks game;
    /**
     * Threshold for the reveal animation: cells are drawn from each end of the board until the
     * countdown i drops below this value, so 66 shows 1 cell per end and 62 shows 5.
     */
    int forStartAnym = 66;
    GameState state;

    private OrthographicCamera camera;
    iciclesWorld world;

    /**
     * Frame counter for the reveal, so forStartAnym drops by 4 only on every third frame.
     */
    int delay;

    public iciclesScreen(final gamesBlocks gam) {
        // Set up the application, load assets
        game = gam;

        // Start the game
        state = GameState.Start;

        camera = new OrthographicCamera();
        // All drawing coordinates and the touch unprojection in touchUp use this 800×1280 view
        // with y pointing up.
        camera.setToOrtho(false, 800, 1280);

        world = new iciclesWorld(game);

        loadSource();

        // Places the shared result panel that drawGameOverUI draws.
        game.sprite_btn3.setPosition(144, 384);
        // Sets the color of a shared font; dispose sets it back to blue, so other screens see
        // their usual color.
        game.printRedEn60.setColor(Color.RED);

        delay = 0;

        game.application.showAds(true);
        game.application.showAds3(false);

        // Listen to input events
        Gdx.input.setInputProcessor(this);
    }

    void loadSource() {
        // Only typeBlock values 0, 1 and 2 load an atlas; any other value leaves imgBlocks unset,
        // so the createSprite calls below would throw.
        switch (game.Settings.typeBlock){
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

        // The order of these names fixes the color mapping: world colors 0 to 4 are red, blue,
        // green, yellow and lilac.
        ice = new Sprite[6];
        ice[0] = imgBlocks.createSprite("b_red");
        ice[1] = imgBlocks.createSprite("b_blue");
        ice[2] = imgBlocks.createSprite("b_green");
        ice[3] = imgBlocks.createSprite("b_yellow");
        ice[4] = imgBlocks.createSprite("b_lilac");
        ice[5] = imgBlocks.createSprite("b_gray");
        for (int i=0; i<6; i++) {
            // Blocks are 64 px, and the tray below the board steps by 65 px, which leaves a 1 px
            // gap.
            ice[i].setSize(64,64);
        }

        sprite_panel = new Sprite(game.sprite_btn2);
        sprite_panel.setSize(800,100);
    }

    /**
     * Draws the still board: each existing cell at its stored position, with the gray flag taking
     * priority over its color.
     */
    public void drawGame(){
        int x;

        for (int y = 0; y < 11; y++) {
            for (x = 0; x < 12; x++) {
                // The first index runs over 0–10 and the second over 0–11; drawAnimation uses the
                // same bounds with the variable names swapped.
                if (world.mas4[y][x].exist) {
                    if (world.mas4[y][x].gray) {
                        ice[5].setPosition(world.mas4[y][x].x, world.mas4[y][x].y);
                        ice[5].draw(game.batch);
                    } else {
                        ice[world.mas4[y][x].color].setPosition(world.mas4[y][x].x, world.mas4[y][x].y);
                        ice[world.mas4[y][x].color].draw(game.batch);
                    }
                }
            }
        }

        // Counts the filled tray slots at the end of mas_tmp to center the tray. For example, 3
        // filled slots give x = (801 − 195) / 2 = 303, so the blocks are drawn at 303, 368 and
        // 433.
        if ((world.type_game == 1) || (world.type_game == 3)) { // блоки из mas_tmp по центру внизу
            x = 11;
            int k = 0;
            while ((x >= 0) && (world.mas_tmp[x] > -1)) {
                k++;
                x--;
            }
            x = (800 + 1 - (k * 65)) / 2;

            for (k = 0; k < 12; k++) {
                if (world.mas_tmp[k] > -1) {
                    ice[world.mas_tmp[k]].setPosition(x, 40);
                    ice[world.mas_tmp[k]].draw(game.batch);
                    x += 65;
                }
            }
        }

        // The step score goes on the left; the game score is right-aligned at about 30 px per
        // digit, so 1234 starts at 800 − 120 − 80 = 600.
        game.printRedEn50.draw(game.batch, String.valueOf(world.score_step), 80, 1070);
        x = 800 - String.valueOf(world.score_game).length() * 30;
        x = x - 80;
        game.printBlueEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);
    }

    /**
     * Draws the board first, so the result panel and text sit on top of the final position.
     */
    void drawGameOverUI() {
        drawGame();

        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        // Centers the score at about 36 px per digit; for example, three digits give (800 − 108) /
        // 2 = 346.
        int x = (800 - String.valueOf(world.score_game).length() * 36) / 2;

        // record is set from addScoreGame when drawAnimation ends the game; with a record the
        // layout moves the text up to make room for the extra line.
        if (world.record) {
            switch (game.Settings.lng) {
                case 0:
                    game.printRedEn74.draw(game.batch, "Record!", 260, 835);
                    game.printBlueEn74.draw(game.batch, "Your result", 205, 700);
                    break;
                case 1:
                    game.printRedRu74.draw(game.batch, "Рекорд!", 257, 850);
                    game.printBlueRu74.draw(game.batch, "Ваш", 322, 770);
                    game.printBlueRu74.draw(game.batch, "результат", 217, 705);
                    break;
                case 2:
                    game.printRedEn74.draw(game.batch, "Record!", 260, 835);
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175, 700);
                    break;
            }
            game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x, 590);
        } else {
            switch (game.Settings.lng) {
                case 0:
                    game.printBlueEn74.draw(game.batch, "Your result", 205, 750);
                    break;
                case 1:
                    game.printBlueRu74.draw(game.batch, "Ваш", 322, 825);
                    game.printBlueRu74.draw(game.batch, "результат", 217, 760);
                    break;
                case 2:
                    game.printBlueEn74.draw(game.batch, "Su resultado", 175, 750);
                    break;
            }
            game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x, 625);
        }

        // This label sits over the hit box that touchUp tests with pressed(…, 350, 385, 140, 100).
        game.printBlueEn74.draw(game.batch, "OK", 340, 500);
    }

    /**
     * Reveals the board from both ends at once: one pass works column by column from the first
     * cell, the other works back from the last cell, and the two meet in the middle. All 132 cells
     * are drawn by color, whether or not they exist. At 4 steps every third frame, forStartAnym
     * goes from 66 to −2 after 17 steps, and then Running begins.
     */
    void drawStartAnimation(){
        if (delay > 1) {
            delay = 0;
            forStartAnym = forStartAnym - 4;
            if (forStartAnym <= 0)
                state = GameState.Running;
        } else {
            delay++;
        }

        int i = 66;
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 11; y++) {
                ice[world.mas4[y][x].color].setPosition(world.mas4[y][x].x, world.mas4[y][x].y);
                ice[world.mas4[y][x].color].draw(game.batch);
                i--;
                // Setting both loop variables past their bounds ends both loops at once, so this
                // pass draws exactly 66 − forStartAnym + 1 cells.
                if (i < forStartAnym) {
                    x = 12;
                    y = 11;
                }
            }
        }

        i = 66;
        for (int x = 11; x >= 0 ; x--) {
            for (int y = 10; y >= 0 ; y--) {
                ice[world.mas4[y][x].color].setPosition(world.mas4[y][x].x, world.mas4[y][x].y);
                ice[world.mas4[y][x].color].draw(game.batch);
                i--;
                if (i < forStartAnym) {
                    x = -1;
                    y = -1;
                }
            }
        }
    }

    /**
     * Has two phases chosen by world.step. While step is set, it plays vertical drops and gray
     * falls; when these end, it calls the shift routine. While step is clear, it plays the
     * horizontal slide and then decides whether the game goes on. In both phases, −1 in dx or dy
     * means a cell has settled.
     */
    void drawAnimation() {
        int x;
        int y;

        if (world.step) {
            boolean exist_anim = false;
            for (x = 10; x >= 0; x--) {
                for (y = 11; y >= 0; y--) {
                    if (world.mas4[x][y].exist) {
                        // dy is an offset above the final y that shrinks by 5 per frame. For
                        // example, 15 is drawn at +15, +10, +5 and +0, then set to −1. It must be
                        // −1 or a non-negative multiple of 5 to reach zero.
                        if (world.mas4[x][y].dy == -1) {
                            ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y);
                            ice[world.mas4[x][y].color].draw(game.batch);
                        } else {
                            ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y + world.mas4[x][y].dy);
                            ice[world.mas4[x][y].color].draw(game.batch);
                            if (world.mas4[x][y].dy != 0) {
                                world.mas4[x][y].dy -= 5;
                            } else {
                                world.mas4[x][y].dy = -1;
                            }

                            exist_anim = true;
                        }
                    }else{
                        // Here the cell is gone but its gray block is still falling; dy is used as
                        // an absolute y coordinate, not an offset.
                        if (world.mas4[x][y].gray1) {
                            // скорость падения серого блока зависит от его места
                            int fall = x + y;
                            // Makes the speed depend on position. An index sum of 0 becomes 19 and
                            // then 27, a sum of 12 gives 20, and a sum of 4 gives 23.
                            if (fall < 5) fall = fall + 19;
                            if (fall < 20) fall = fall + 8;
                            if (fall > 30) fall = fall - 7;
                            world.mas4[x][y].dy -= fall;
                            ice[5].setPosition(world.mas4[x][y].x, world.mas4[x][y].dy);
                            ice[5].draw(game.batch);
                            // Once the block is below −80 it is fully off screen, so the flag is
                            // cleared and no longer keeps the animation running.
                            if (world.mas4[x][y].dy < -80) {
                                world.mas4[x][y].dy = -1;
                                world.mas4[x][y].gray1 = false;
                            }

                            exist_anim = true;
                        }
                    }
                }
            }

            // When nothing is still dropping, the shift for this mode is applied; type 3 shifts
            // twice. Any horizontal offsets these calls set are played by the else branch on the
            // next frame, because step is now clear.
            if (!exist_anim) {
                world.step = false;
                switch (world.type_game) {
                    case 0: world.shift_right_standart(); break;
                    case 1: world.shift_right_standart(); break;
                    case 2: world.shift_right_shift(); break;
                    case 3: world.shift_right_shift(); world.shift_right_shift(); break;
                }
            }
        } else {
            // The four cases share the same slide: dx is subtracted from x and counts down by 5 to
            // 0, then to −1, as dy does. They differ only in what happens once no cell is moving.
            switch (world.type_game) {
                case 0:
                    boolean flag = false;
                    for (x = 0; x < 11; x++) {
                        for (y = 0; y < 12; y++) {
                            if (world.mas4[x][y].exist) {
                                if (world.mas4[x][y].dx != -1) {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x - world.mas4[x][y].dx, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                    if (world.mas4[x][y].dx != 0) {
                                        world.mas4[x][y].dx -= 5;
                                    } else {
                                        world.mas4[x][y].dx = -1;
                                    }
                                    flag = true;
                                } else {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                }
                            }
                        }
                    }

                    if (!flag){
                        state = GameState.Running;

                        // If no move is left, the game ends: the game count and best score are
                        // stored, and the record result decides the layout of the result panel.
                        // render sees gameOver in the Running state on the next frame.
                        if (!world.find_next_step()) {
                            world.gameOver = true;
                            game.Settings.icicl.addCountGame(world.score_game);
                            world.record = game.Settings.icicl.addScoreGame(world.score_game);
                        }
                    }
                    break;
                case 1:
                    flag = false;
                    for (x = 0; x < 11; x++) {
                        for (y = 0; y < 12; y++) {
                            if (world.mas4[x][y].exist) {
                                if (world.mas4[x][y].dx != -1) {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x - world.mas4[x][y].dx, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                    if (world.mas4[x][y].dx != 0) {
                                        world.mas4[x][y].dx -= 5;
                                    } else {
                                        world.mas4[x][y].dx = -1;
                                    }
                                    flag = true;
                                } else {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                }
                            }
                        }
                    }

                    if (!flag) {
                        // In this mode, new blocks are added once the slide ends, and only then is
                        // a next move looked for.
                        world.add_new_ice();
                        world.step = false;
                        state = GameState.Running;

                        if (!world.find_next_step()) {
                            world.gameOver = true;
                            game.Settings.icicl.addCountGame(world.score_game);
                            world.record = game.Settings.icicl.addScoreGame(world.score_game);
                        }
                    }
                    break;
                case 2:
                    flag = false;
                    for (x = 0; x < 11; x++) {
                        for (y = 0; y < 12; y++) {
                            if (world.mas4[x][y].exist) {
                                if (world.mas4[x][y].dx != -1) {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x - world.mas4[x][y].dx, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                    if (world.mas4[x][y].dx != 0) {
                                        world.mas4[x][y].dx -= 5;
                                    } else {
                                        world.mas4[x][y].dx = -1;
                                    }
                                    flag = true;
                                } else {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                }
                            }
                        }
                    }

                    if (!flag) {
                        state = GameState.Running;

                        if (!world.find_next_step()) {
                            world.gameOver = true;
                            game.Settings.icicl.addCountGame(world.score_game);
                            world.record = game.Settings.icicl.addScoreGame(world.score_game);
                        }
                    }
                    break;
                case 3:
                    flag = false;
                    for (x = 0; x < 11; x++) {
                        for (y = 0; y < 12; y++) {
                            if (world.mas4[x][y].exist) {
                                if (world.mas4[x][y].dx != -1) {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x - world.mas4[x][y].dx, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                    if (world.mas4[x][y].dx != 0) {
                                        world.mas4[x][y].dx -= 5;
                                    } else {
                                        world.mas4[x][y].dx = -1;
                                    }
                                    flag = true;
                                } else {
                                    ice[world.mas4[x][y].color].setPosition(world.mas4[x][y].x, world.mas4[x][y].y);
                                    ice[world.mas4[x][y].color].draw(game.batch);
                                }
                            }
                        }
                    }

                    if (!flag) {
                        world.add_new_ice();
                        // If this shift set step again, the state stays Animation with step
                        // cleared, so the next frame replays the slide; otherwise the screen goes
                        // back to waiting for a tap.
                        world.shift_right_shift();
                        if (world.step) {
                            world.step = false;
                        } else {
                            state = GameState.Running;

                            if (!world.find_next_step()) {
                                world.gameOver = true;
                                game.Settings.icicl.addCountGame(world.score_game);
                                world.record = game.Settings.icicl.addScoreGame(world.score_game);
                            }
                        }
                    }
                    break;
            }
        }

        // Same centered tray as in drawGame, drawn on top of the animating board.
        if ((world.type_game == 1) || (world.type_game == 3)) { // блоки из mas_tmp по центру внизу
            x = 11;
            int k = 0;
            while ((x >= 0) && (world.mas_tmp[x] > -1)) {
                k++;
                x--;
            }
            x = (800 + 1 - (k * 65)) / 2;

            for (k = 0; k < 12; k++) {
                if (world.mas_tmp[k] > -1) {
                    ice[world.mas_tmp[k]].setPosition(x, 40);
                    ice[world.mas_tmp[k]].draw(game.batch);
                    x += 65;
                }
            }
        }

        game.printRedEn50.draw(game.batch, String.valueOf(world.score_step), 80, 1070);
        x = 800 - String.valueOf(world.score_game).length() * 30;
        x = x - 80;
        game.printBlueEn50.draw(game.batch, String.valueOf(world.score_game), x, 1070);
    }

    @Override
    public void render(float delta) {
        // Fills the screen with white before each frame.
        Gdx.gl.glClearColor(1, 1, 1, 1); // очистка экрана
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The two background sprites are drawn with blending off, as opaque images; blending is
        // turned back on for everything after them.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        // The same panel sprite is moved and drawn twice, as the top bar and the bottom bar.
        sprite_panel.setPosition(0, 1000);
        sprite_panel.draw(game.batch);
        sprite_panel.setPosition(0, 20);
        sprite_panel.draw(game.batch);
        switch (game.Settings.lng) {
            // The title font is shared and normally red, so it is set to blue only for this text
            // and then set back.
            case 0: game.printRedEn74.setColor(Color.BLUE); game.printRedEn74.draw(game.batch, "Bricks", 286, 1260); game.printRedEn74.setColor(Color.RED); break;
            case 1: game.printRedRu74.setColor(Color.BLUE); game.printRedRu74.draw(game.batch, "Кубики", 270, 1275); game.printRedRu74.setColor(Color.RED); break;
            case 2: game.printRedEn74.setColor(Color.BLUE); game.printRedEn74.draw(game.batch, "Ladrillos", 242, 1260); game.printRedEn74.setColor(Color.RED); break;
        }

        switch (state) {
            case Start:
                drawStartAnimation();
                break;
            case Running:
                // The move to GameOver happens here rather than in drawAnimation, so the sound
                // plays on one frame only.
                if (world.gameOver) {
                    if (game.Settings.sound) {
                        game.gameOver1.play();
                    }
                    state = GameState.GameOver;
                    drawGameOverUI();
                } else {
                    drawGame();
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

        // Leaves only after batch.end, so the batch is not left open while the screen is disposed.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)){}
            game.setScreen(new menuIcicles(game));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // called when this screen is set as the screen with game.setScreen();
    }

    @Override
    public void hide() {
        // called when current screen changes from this to a different screen
    }

    @Override
    public void pause() {
        // Saves settings when the app is paused, so scores stored by the Settings object are kept.
        game.Settings.saveSettings();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Undoes what the constructor set up: hides the ads, frees the atlas, saves settings and
        // restores the shared font color.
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

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    /**
     * Only the Running and GameOver states react to touches; taps during the reveal or an
     * animation are ignored.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (state == GameState.Running) {
            Vector3 touchPoint = new Vector3();
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Converts window pixels, with y pointing down, into the 800×1280 view, so world.next
            // and the hit boxes use drawing coordinates.
            camera.unproject(touchPoint);

            world.next(touchPoint.x, touchPoint.y);

            // world.next sets step only when the tap changed the board, and only then does the
            // animation start.
            if (world.step) {
                state = GameState.Animation;
            }
        }

        if (state == GameState.GameOver) {
            // Кнопка OK в окне результатов
            Vector3 touchPoint = new Vector3();
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touchPoint);

            // The OK box accepts 350 < x < 489 and 385 < y < 484; returning true marks the touch
            // as handled.
            if (pressed(touchPoint.x, touchPoint.y, 350,385, 140,100)) {
                if (game.Settings.sound) {
                    game.click.play();
                }
                game.application.showAds3(true);
                game.setScreen(new menuIcicles(game));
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

    /**
     * Both ends of the range are excluded, and the far end is one pixel short. For example, with
     * px = 350 and w = 140, x must be above 350 and below 489.
     */
    public boolean pressed(float x, float y, float px, float py, float w, float h) {
        return (x > px && x < px + w - 1) && (y > py && y < py + h - 1);
    }

    /**
     * The normal order is Start, then Running and Animation in turns, then GameOver; only render
     * and drawAnimation return to Running, and only touchUp sets Animation.
     */
    enum GameState {
        Start, Running, GameOver, Animation
    }
}
