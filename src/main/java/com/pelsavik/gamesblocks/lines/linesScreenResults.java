/*
 * Draws a Lines top-ten table each frame and lets a tap on the clear button reset it. render lays
 * out the rows, using itEng to choose a Latin or Cyrillic font for each name. touchUp hit-tests
 * the shared button area, clears the table in the current language and starts a short red flash
 * that render counts down. BACK opens the screen from menu() and disposes this one, and dispose
 * asks game.Settings to save.
 */
package com.pelsavik.gamesblocks.lines;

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
 * Top-ten table for Lines, with a button that resets it. Scores and names live in
 * game.Settings.lines, or in the table given to the second constructor.
 */
public class linesScreenResults implements Screen, InputProcessor {
    protected final gamesBlocks game;
    private OrthographicCamera camera;
    /**
     * Frames left in the red flash of the clear label. touchUp sets it to 10, and render subtracts
     * one per frame while it is positive.
     */
    int clearFlashTimer=0;
    linesSettings table;

    public linesScreenResults(final gamesBlocks gam) {
        this(gam, gam.Settings.lines);
    }

    public linesScreenResults(final gamesBlocks gam, linesSettings table) {
        this.game = gam;
        this.table = table;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        // sprite_btn2 is shared through game, so this moves it for every screen that draws it.
        // touchUp tests a 512x128 box at this same origin, so the two must change together.
        game.sprite_btn2.setPosition(144, 100);

        Gdx.input.setInputProcessor(this);
    }

    // true if the string is empty or contains at least one Latin letter
    boolean itEng(String str){
        if (str.length()==0) return true;

        for (int i=0; i<str.length(); i++)
            for (char c = 'a'; c <= 'z'; c++)
                if (str.charAt(i)==c) return true;

        for (int i=0; i<str.length(); i++)
            for (char c = 'A'; c <= 'Z'; c++)
                if (str.charAt(i)==c) return true;

        return false;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        game.batch.begin();
        // The background is drawn with blending off. Blending is then turned back on so the button
        // and font glyphs keep their transparency.
        game.batch.disableBlending();

        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);

        game.batch.enableBlending();

        game.sprite_btn2.draw(game.batch);

        game.printBlueEn50.setColor(Color.BLUE);
        game.printBlueRu50.setColor(Color.BLUE);
        // Latin-font rows are drawn at Y2 and Cyrillic-font rows at Y, 12 units higher. Both drop
        // 75 per row, so the first Latin row is at 1100 and the tenth at 425.
        float Y2 = 1100, Y = 1112;
        int X = 90;
        for (int i=0; i<table.count; i++) {
            // From the tenth row on, the wider "10." label starts 28 units further left so the
            // names stay aligned.
            if (i>=9) X=90-28;
            // "Tenth" and empty names use the English font, while a Cyrillic-only name such as
            // "Десятый" uses the Russian one. In that case the score is drawn at Y-13, which is
            // 1099 on the first row, level with the Latin rows' 1100.
            if(itEng(table.bestName[i])){
                game.printBlueEn50.draw(game.batch, (i+1) + ".  " +
                        table.bestName[i], X, Y2);
                game.printRedEn50.draw(game.batch, Long.toString(table.best[i]), 640, Y2);
            }else {
                game.printBlueRu50.draw(game.batch, (i+1) + ".  " +
                        table.bestName[i], X, Y);
                game.printRedEn50.draw(game.batch, Long.toString(table.best[i]), 640, Y-13);
            }
            Y2 -= 75;
            Y -= 75;

        }

        switch (game.Settings.lng) {
            case 0:
                game.printRedEn74.draw(game.batch, "Results", 265, 1250);

                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);

                game.printRedEn60.draw(game.batch, "Clear results", 218, 300);

                // The label is red only while the timer is positive. The shared font is reset to
                // blue in the same frame. Each frame consumes one tick, so a tap shows red for 10
                // frames; with lng outside 0..2 no branch runs and the timer does not count down.
                if (clearFlashTimer>0) game.printRedEn60.setColor(Color.RED);
                game.printRedEn60.draw(game.batch, "Clear", 320, 188);
                if (clearFlashTimer>0) {
                    game.printRedEn60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Результаты", 185, 1275);

                game.printBlueRu50.setColor(Color.BLUE);
                game.printRedRu60.setColor(Color.BLUE);

                game.printRedRu60.draw(game.batch, "Очистить результаты", 75, 322);

                if (clearFlashTimer>0) game.printRedRu60.setColor(Color.RED);
                game.printRedRu60.draw(game.batch, "Очистить", 255, 205);
                if (clearFlashTimer>0) {
                    game.printRedRu60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Resultado", 235, 1250);

                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);

                game.printRedEn60.draw(game.batch, "Borrar los resultados", 93, 300);

                if (clearFlashTimer>0) game.printRedEn60.setColor(Color.RED);
                game.printRedEn60.draw(game.batch, "Limpio", 300, 188);
                if (clearFlashTimer>0) {
                    game.printRedEn60.setColor(Color.BLUE);
                    clearFlashTimer--;
                }
                break;
        }

        game.batch.end();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // wait until the back key is released
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) ;
            // menu() is used here so a subclass can send BACK elsewhere without copying render.
            game.setScreen(menu());
            dispose();
        }

    }

    // the menu that BACK returns to
    protected Screen menu() {
        return new menuLines(game);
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
        // Frees nothing. It only asks game.Settings to save, which happens each time BACK leaves
        // this screen.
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
        Vector3 point = new Vector3();
        point.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        // Converts window pixels (y down) into the 800x1280 y-up world, so the hit box can use the
        // same numbers as the sprite position.
        camera.unproject(point);

        if (pressed(point.x, point.y, 144, 100, 512,128)) {
            if(this.game.Settings.sound) this.game.ice1.play();

            // Scores become 0 and names become the rank labels of the current language.
            table.clear(this.game.Settings.lng);
            clearFlashTimer=10;
            return true;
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

    /**
     * The strict comparisons exclude border pixels. With X=144 and W=512, x must be above 144 and
     * below 655; y must lie strictly between 100 and 227.
     */
    public boolean pressed(float Xc, float Yc, float X, float Y, float W, float H) {
        if ((Xc > X) && (Xc < (X + W - 1)))
            if ((Yc > Y) && (Yc < (Y + H - 1))) return true;

        return false;
    }
}
