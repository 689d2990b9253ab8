/*
 * Shows the stored Bricks results. Each frame draws the two opaque background sprites, then for
 * each of the four game modes its name from iciclesScreenSettings.names, three labels and the
 * best, average and games values from game.Settings.icicl, and finally the title. Text follows
 * game.Settings.lng, while the numbers always use the Latin red font. Input callbacks decline
 * every event; BACK, polled in render, waits for release and returns to a new menuIcicles.
 */
package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.pelsavik.gamesblocks.gamesBlocks;

/**
 * Results of the Bricks game: best score, average score and number of games for each of the four
 * game modes, in the current language. BACK returns to menuIcicles.
 */
public class iciclesScreenResults implements Screen, InputProcessor {
    /**
     * Supplies the batch, sprites, fonts and the Settings whose icicl arrays are read; each array
     * must have at least four entries, one per mode.
     */
    final gamesBlocks game;
    private OrthographicCamera camera;

    public iciclesScreenResults(final gamesBlocks gam) {
        game = gam;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        // Включаем процессинг обработки нажатий
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        // One block of four lines per mode, 250 units apart going down from y 1120: the mode name,
        // then best, average and games, each with its value at x 560.
        for (int i = 0; i < 4; i++) {
            // Mode 0 starts at 1120 and mode 3 at 1120 - 750 = 370, so the Games label of mode 3
            // lands at 200.
            int y = 1120 - 250 * i;
            switch (game.Settings.lng) {
                case 0:
                    game.printBlueEn50.draw(game.batch, iciclesScreenSettings.names[0][i], 90, y);
                    game.printBlueEn32.draw(game.batch, "Best", 130, y - 70);
                    game.printBlueEn32.draw(game.batch, "Average", 130, y - 120);
                    game.printBlueEn32.draw(game.batch, "Games", 130, y - 170);
                    break;
                case 1:
                    game.printBlueRu50.draw(game.batch, iciclesScreenSettings.names[1][i], 90, y);
                    game.printBlueRu32.draw(game.batch, "Лучший", 130, y - 70);
                    game.printBlueRu32.draw(game.batch, "Средний", 130, y - 120);
                    game.printBlueRu32.draw(game.batch, "Сыграно игр", 130, y - 170);
                    break;
                case 2:
                    game.printBlueEn50.draw(game.batch, iciclesScreenSettings.names[2][i], 90, y);
                    game.printBlueEn32.draw(game.batch, "Mejor", 130, y - 70);
                    game.printBlueEn32.draw(game.batch, "Promedio", 130, y - 120);
                    game.printBlueEn32.draw(game.batch, "Juegos", 130, y - 170);
                    break;
            }
            // Each value is drawn 10 units above its label line (y - 60 against y - 70) with the
            // 50-size font, and Long.toString prints it in full with no grouping.
            game.printRedEn50.draw(game.batch, Long.toString(game.Settings.icicl.best[i]), 560, y - 60);
            game.printRedEn50.draw(game.batch, Long.toString(game.Settings.icicl.average[i]), 560, y - 110);
            game.printRedEn50.draw(game.batch, Long.toString(game.Settings.icicl.games[i]), 560, y - 160);
        }

        // The title is drawn after the loop, near the top of the 1280-unit camera; Russian uses
        // its own font and sits 25 units higher.
        switch (game.Settings.lng) {
            case 0: game.printRedEn74.draw(game.batch, "Results", 264, 1250); break;
            case 1: game.printRedRu74.draw(game.batch, "Результаты", 173, 1275); break;
            case 2: game.printRedEn74.draw(game.batch, "Resultado", 215, 1250); break;
        }

        game.batch.end();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // Waits for BACK to be released, then replaces this screen with a new menuIcicles.
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
            game.setScreen(new menuIcicles(game));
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
    }

    @Override
    public void resume() {
    }

    /**
     * Nothing is released here: the camera needs no freeing, and the batch and fonts belong to
     * game.
     */
    @Override
    public void dispose() {
    }

    /**
     * Returning false from every callback leaves events unhandled; only the polled BACK key acts
     * on this screen.
     */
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
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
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
}
