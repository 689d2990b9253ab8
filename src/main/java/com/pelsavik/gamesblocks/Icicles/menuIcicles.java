/*
 * Draws a four-button menu over the shared background and sends taps on those buttons to four
 * other screens. render paints the background, the logo, one shared button sprite placed at four
 * heights, and labels in the language set by Settings.lng, then polls BACK to return to the main
 * menu. touchUp turns the touch into world coordinates and tests the same four rectangles with
 * pressed, so drawing positions and hit areas must change together.
 */
package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.MainMenuScreen;
import com.pelsavik.gamesblocks.gamesBlocks;

public class menuIcicles implements Screen, InputProcessor {

    final gamesBlocks game;

    /**
     * 800 by 1280 world units with y pointing up, so every position and hit area here is in these
     * units whatever the device resolution.
     */
    private OrthographicCamera camera;

    public menuIcicles(final gamesBlocks game) {
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        // touchUp only fires while this screen stays the input processor.
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The opaque background sprites are drawn without blending; blending is turned back on
        // before the logo and buttons so their transparent pixels show what lies beneath.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        game.sprite_logo.draw(game.batch);

        // One sprite is moved and drawn four times, 150 units apart; these y values must match the
        // rectangles tested in touchUp.
        game.sprite_btn2.setPosition(144, 620);
        game.sprite_btn2.draw(game.batch);
        game.sprite_btn2.setPosition(144, 470);
        game.sprite_btn2.draw(game.batch);
        game.sprite_btn2.setPosition(144, 320);
        game.sprite_btn2.draw(game.batch);
        game.sprite_btn2.setPosition(144, 170);
        game.sprite_btn2.draw(game.batch);

        // Values 0, 1 and 2 pick English, Russian and Spanish, with x values set by hand for each
        // string; any other value draws the buttons with no text.
        switch (game.Settings.lng) {
            case 0://eng
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.draw(game.batch, "Bricks", 323, 840);
                game.printRedEn60.draw(game.batch, "Play", 337, 710);
                game.printRedEn60.draw(game.batch, "Results", 290, 560);
                game.printRedEn60.draw(game.batch, "Settings", 280, 410);
                game.printRedEn60.draw(game.batch, "Help", 335, 260);
                break;
            case 1://ru
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.draw(game.batch, "Кубики", 310, 850);
                game.printRedRu60.draw(game.batch, "Играть", 300, 722);
                game.printRedRu60.draw(game.batch, "Результаты", 225, 572);
                game.printRedRu60.draw(game.batch, "Настройки", 240, 422);
                game.printRedRu60.draw(game.batch, "Правила", 270, 272);
                break;
            case 2://es
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                // The colour stays on the shared font after this frame.
                game.printBlueEn50.setColor(Color.BLUE);
                game.printBlueEn50.draw(game.batch, "Ladrillos", 295, 840);
                game.printRedEn60.draw(game.batch, "Jugar", 318, 710);
                game.printRedEn60.draw(game.batch, "Resultado", 255, 560);
                game.printRedEn60.draw(game.batch, "Ajustes", 295, 410);
                game.printRedEn60.draw(game.batch, "Auxilio", 302, 260);
                break;
        }

        game.batch.end();

        // BACK is polled after batch.end, so the frame is finished before the switch to the main
        // menu.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            game.setScreen(new MainMenuScreen(game));
            Gdx.input.setCatchBackKey(false);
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
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Reads the pointer from Gdx.input instead of the parameters; unproject flips screen y,
        // which grows downward, into world y, which grows upward.
        final Vector3 pos = new Vector3();
        pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        camera.unproject(pos);

        // Buttons are tested from top to bottom. The first hit plays a click if sound is on,
        // switches screen and consumes the event, and a tap outside all four returns false.
        if (pressed(pos.x, pos.y, 144, 620, 512, 128)) {
            if (game.Settings.sound) {
                game.click.play();
            }
            game.setScreen(new iciclesScreen(game));
            dispose();
            return true;
        }
        if (pressed(pos.x, pos.y, 144, 470, 512, 128)) {
            if (game.Settings.sound) {
                game.click.play();
            }
            game.setScreen(new iciclesScreenResults(game));
            dispose();
            return true;
        }
        if (pressed(pos.x, pos.y, 144, 320, 512, 128)) {
            if (game.Settings.sound) {
                game.click.play();
            }
            game.setScreen(new iciclesScreenSettings(game));
            dispose();
            return true;
        }
        if (pressed(pos.x, pos.y, 144, 170, 512, 128)) {
            if (game.Settings.sound) {
                game.click.play();
            }
            game.setScreen(new iciclesScreenHelp(game));
            dispose();
            return true;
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean pressed(float pos_x, float pos_y, float one_x, float one_y, float width, float height) {
        // Bounds are strict and shortened by one: with one_x 144 and width 512, x must satisfy 144
        // < x < 655.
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
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {
    }
}
