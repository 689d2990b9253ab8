/*
 * Shows the three-colour top-ten table and lets the player wipe it. Each frame draws the shared
 * background, the button sprite, one row per entry in game.Settings.threeColors and
 * language-specific labels. A touch released inside the button resets the table through
 * threeColorsSettings.clear and flashes the button label red for a few frames. Leaving with BACK
 * disposes the screen, which saves the settings.
 */
package com.pelsavik.gamesblocks.threeColors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.gamesBlocks;

public class threeColorsScreenResults implements Screen, InputProcessor {
    final gamesBlocks game;
    private OrthographicCamera camera;
    /**
     * Counts the frames left for the red highlight: touchUp sets it to 10 and each frame rendered
     * in languages 0-2 takes one off.
     */
    int clearFlash = 0;

    public threeColorsScreenResults(final gamesBlocks gam) {
        game = gam;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);
        // This position matches the rectangle tested in touchUp (144, 100, 512 by 128), so the
        // drawn button and its touch area coincide.
        game.sprite_btn2.setPosition(144, 100);

        // Включаем процессинг обработки нажатий
        Gdx.input.setInputProcessor(this);
    }

    /**
     * Returns true for an empty string or when any character is an ASCII letter a-z or A-Z. For
     * example "Ivan" gives true and "Иван" gives false. A null name would throw on length(), so
     * every bestName entry must be set before rendering.
     */
    boolean itEng(String s) {
        if (s.length()==0) return true;
        for(int i = 0;i < s.length(); i++) {
            for(char j = 97;j <= 122; j++) { //Eng low
                if (s.charAt(i)== j) return true;
            }
        }
        for(int i = 0;i < s.length(); i++) {
            for(char j = 65;j <= 90; j++) { //Eng big
                if (s.charAt(i)== j) return true;
            }
        }
        return false;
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

        game.sprite_btn2.draw(game.batch);

        game.printBlueEn50.setColor(Color.BLUE);
        game.printBlueRu50.setColor(Color.BLUE);
        int n=0;
        int y=0;
        int x=90;
        // Rows run downward 75 units apart from y = 1280-168 = 1112, so row 0 sits at 1112 and row
        // 9 at 437. From row index 9 on, n moves the text from x=90 to x=62 for the two-digit
        // rank.
        for(int i = 0; i< game.Settings.threeColors.count; i++) {
            y= 1280-168-75*i;
            if (i>=9) {n=28;} else {n=0;}

            // Names containing Latin letters use the English font, drawn 12 units lower; all other
            // names use the Russian font at row height. Scores always use the red English font at
            // x=640.
            if (itEng(game.Settings.threeColors.bestName[i])) {
                game.printBlueEn50.draw(game.batch, ((i + 1) + ".  " + game.Settings.threeColors.bestName[i]), x - n, y - 12);
                game.printRedEn50.draw(game.batch, Long.toString(game.Settings.threeColors.best[i]), 640, y - 12);

            }
            else {
                game.printBlueRu50.draw(game.batch, ((i + 1) + ".  " + game.Settings.threeColors.bestName[i]), x- n, y);
                game.printRedEn50.draw(game.batch, Long.toString(game.Settings.threeColors.best[i]), 640, y-13);
            }
        }

        // Fonts are set back to blue each frame because the clear label may have turned red on the
        // previous one. For lng outside 0-2, no title or labels are drawn and clearFlash is not
        // counted down.
        switch(game.Settings.lng) {
            case 0: { // Eng
                game.printRedEn74.draw(game.batch, "Results", 265, (1325-75));
                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);
                game.printRedEn60.draw(game.batch, "Clear results", 218, 300);
                if (clearFlash>0) {game.printRedEn60.setColor(Color.RED);}
                game.printRedEn60.draw(game.batch, "Clear", 320, 300-112);
                if (clearFlash>0) {game.printRedEn60.setColor(Color.BLUE);clearFlash-=1;}
                break; }

            case 1: { // Rus
                game.printRedRu74.draw(game.batch, "Результаты", 185, (1325-50));
                game.printRedRu60.setColor(Color.BLUE);
                game.printRedRu60.draw(game.batch, "Очистить результаты", 75, 322);
                if (clearFlash>0) {game.printRedRu60.setColor(Color.RED);}
                game.printRedRu60.draw(game.batch, "Очистить",255,300-95);
                if (clearFlash>0) {game.printRedRu60.setColor(Color.BLUE);clearFlash-=1;}
                break; }

            case 2: { // Esp
                game.printRedEn74.draw(game.batch, "Resultado", 235, (1325-75));
                game.printBlueEn50.setColor(Color.BLUE);
                game.printRedEn60.setColor(Color.BLUE);
                game.printRedEn60.draw(game.batch, "Borrar los resultados", 93, 300);
                if (clearFlash>0) {game.printRedEn60.setColor(Color.RED);}
                game.printRedEn60.draw(game.batch, "Limpio", 300, 300-112);
                if (clearFlash>0) {game.printRedEn60.setColor(Color.BLUE);clearFlash-=1;}
                break; }
        }

        game.batch.end();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            while(Gdx.input.isKeyPressed(Input.Keys.BACK)){};
            game.setScreen(new menuThreeColors(game));
            dispose();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }


    @Override
    public void show() {
    }

    @Override
    public void dispose() {
        // Saving here writes out any clearing done on this screen.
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
        // Reads the pointer from Gdx.input and unprojects it from window pixels (y down) into the
        // 800x1280 camera space (y up) before the hit test.
        touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        touchPos = camera.unproject(touchPos);

        if(pressed(touchPos.x, touchPos.y,144, 100, 512, 128)) {; // очистить рейтинг
            if (game.Settings.sound) {game.ice1.play();}
            game.Settings.threeColors.clear(game.Settings.lng);
            clearFlash = 10;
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
     * This is a strict interior test, px < x < px+w-1 and py < y < py+h-1. For the clear button
     * that means 144 < x < 655 and 100 < y < 227.
     */
    public boolean pressed(float x, float y, float px, float py, float w, float h) {
        return ((x>px)&&(x<(px+w-1))&&(y>py)&&(y<(py+h-1)));
    }
}
