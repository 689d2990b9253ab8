package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.gamesBlocks;

/**
 * Settings of the Bricks game: four buttons choose the game mode, the chosen one has a red label.
 * The mode is kept in Settings.icicl.gameMode and saved when the screen is left with BACK.
 */
public class iciclesScreenSettings implements Screen, InputProcessor {
    /**
     * Mode names by language (0 English, 1 Russian, 2 Spanish) and mode: 0 plain, 1 with rising
     * rows, 2 with rows sliding right, 3 with both. iciclesScreenResults uses them too.
     */
    static final String names[][] = {
            {"Classic", "Rising", "Shift", "Shift and rising"},
            {"Классика", "Подъем", "Сдвиг", "Сдвиг и подъем"},
            {"Clasico", "Subida", "Deslizar", "Deslizar y subir"}};
    /**
     * Label x that centres each name in its button, by language and mode.
     */
    static final int names_x[][] = {
            {296, 308, 331, 172},
            {252, 276, 305, 146},
            {293, 297, 279, 167}};

    final gamesBlocks game;
    private OrthographicCamera camera;

    public iciclesScreenSettings(final gamesBlocks gam) {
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

        game.sprite_logo.draw(game.batch);

        // Mode i has its button at y 700 - 150 * i; touchUp tests the same rectangles.
        for (int i = 0; i < 4; i++) {
            game.sprite_btn2.setPosition(144, 700 - 150 * i);
            game.sprite_btn2.draw(game.batch);
        }

        switch (game.Settings.lng) {
            case 0:
                game.printRedEn74.draw(game.batch, "Settings", 247, 1025);
                game.printBlueEn50.draw(game.batch, "Game mode", 245, 900);
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Настройки", 191, 1044);
                game.printBlueRu50.draw(game.batch, "Режим игры", 239, 912);
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Ajustes", 264, 1025);
                game.printBlueEn50.draw(game.batch, "Modo de juego", 214, 900);
                break;
        }

        // The shared 60-size fonts are blue; only the chosen mode is drawn red, and blue is set
        // back right after.
        for (int i = 0; i < 4; i++) {
            if (i == game.Settings.icicl.gameMode) {
                game.printRedEn60.setColor(Color.RED);
                game.printRedRu60.setColor(Color.RED);
            }
            switch (game.Settings.lng) {
                case 0: game.printRedEn60.draw(game.batch, names[0][i], names_x[0][i], 790 - 150 * i); break;
                case 1: game.printRedRu60.draw(game.batch, names[1][i], names_x[1][i], 802 - 150 * i); break;
                case 2: game.printRedEn60.draw(game.batch, names[2][i], names_x[2][i], 790 - 150 * i); break;
            }
            game.printRedEn60.setColor(Color.BLUE);
            game.printRedRu60.setColor(Color.BLUE);
        }

        game.batch.end();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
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

    @Override
    public void dispose() {
        // The chosen mode is written when the screen is left.
        game.Settings.saveSettings();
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
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector3 touchPos = new Vector3();
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(touchPos);

        for (int i = 0; i < 4; i++) {
            if (pressed(touchPos.x, touchPos.y, 144, 700 - 150 * i, 512, 128)) {
                if (game.Settings.sound) game.click.play();
                game.Settings.icicl.gameMode = (byte) i;
                return true;
            }
        }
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

    public boolean pressed(float x, float y, float px, float py, float w, float h) {
        return ((x > px) && (x < (px + w - 1)) && (y > py) && (y < (py + h - 1)));
    }
}
