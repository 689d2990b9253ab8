/*
 * Shows the rules screen for the three-colour block game. It loads one help texture and cuts two
 * pictures from it, then each frame draws the shared game background, those pictures, the logo and
 * the rule text in the language set by game.Settings.lng. The batch, sprites and fonts belong to
 * the game object, and this screen owns only help_img. Pressing BACK replaces it with the
 * three-colours menu and then frees the texture.
 */
package com.pelsavik.gamesblocks.threeColors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelsavik.gamesblocks.gamesBlocks;

/**
 * The constructor registers this object with Gdx.input as soon as it is created, not in show().
 * Every input handler returns false, so no event is consumed here.
 */
public class threeColorsScreenHelp implements Screen, InputProcessor {
    final gamesBlocks game;
    /**
     * The virtual view is 800x1280 with y pointing up, so every draw coordinate below is in that
     * space whatever the real window size.
     */
    private OrthographicCamera camera;

    private Texture help_img;
    private Sprite img001;
    private Sprite img002;

    public threeColorsScreenHelp(final gamesBlocks gam) {
        game = gam;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 1280);

        help_img = new Texture(Gdx.files.internal("data/games/help_three.png"));
        // The two regions lie side by side in the texture: one 400x251 starting at x=403 and one
        // 400x253 starting at x=1.
        TextureRegion region001 = new TextureRegion(help_img, 403, 3, 400, 251);
        TextureRegion region002 = new TextureRegion(help_img, 1,1, 400, 253);

        // The regions are crossed over. img001, drawn lower at y=150, shows the left region, and
        // img002 at y=500 shows the right one.
        img001 = new Sprite(region002);
        img002 = new Sprite(region001);

        img001.setPosition(200, 150);
        img002.setPosition(200, 500);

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

        // The two background sprites are drawn with blending off, so their pixels replace the
        // white clear colour without alpha mixing. Blending goes back on for the pictures, logo
        // and text drawn over them.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        img001.draw(game.batch);
        img002.draw(game.batch);
        game.sprite_logo.draw(game.batch);

        // Only lng values 0, 1 and 2 have text, so any other value shows the pictures and logo
        // with no words. Y values are written as a base minus an offset; for example 900-50 puts
        // that line at 850 in the 800x1280 view.
        switch(game.Settings.lng) {
                case 0: { // Eng

                    game.printRedEn74.draw(game.batch, "Blocks games", 149, (1275-250));
                    game.printBlueEn50.draw(game.batch, "Three Colors", 245, (1280-350));
                    game.printBlueRu32.draw(game.batch, "You must place the pieces so that a line formed on", 25, (900-50));
                    game.printBlueRu32.draw(game.batch, "the same color.", 25, (860-50));
                    game.printBlueRu32.draw(game.batch, "", 25, (860-50));
                    game.printBlueRu32.draw(game.batch, "The lines of the same color, the length of more than", 25, (535-50 ));
                    game.printBlueRu32.draw(game.batch, "three cubes will be destroyed, and you get points.", 25, (495 -50));
                    game.printBlueRu32.draw(game.batch, "", 25, (455-50));
                    game.printBlueRu32.draw(game.batch, "The game is over if the field does not remain a place", 25, (160-50));
                    game.printBlueRu32.draw(game.batch, "where you can put a figure.", 25, (120-50));

                break; }

                case 1: { // Rus

                    game.printRedRu74.draw(game.batch, "Цветные блоки", 117, (1300-250));
                    game.printBlueRu50.draw(game.batch, "Три цвета", 275, (1280-330));
                    game.printBlueRu32.draw(game.batch, "Вам необходимо размещать фигуры таким", 25, (920-50));
                    game.printBlueRu32.draw(game.batch, "образом, чтобы на поле образовывались линии", 25, (880-50));
                    game.printBlueRu32.draw(game.batch, "одного цвета.", 25, (840-50));
                    game.printBlueRu32.draw(game.batch, "Линии одного цвета, длиной более трех кубиков", 25, (535-50 ));
                    game.printBlueRu32.draw(game.batch, "будут уничтожаться, а Вы получите очки.", 25, (495-50));
                    game.printBlueRu32.draw(game.batch, "", 25, (455-50));
                    game.printBlueRu32.draw(game.batch, "Игра закончится, если на поле не останется места,", 25, (150-50));
                    game.printBlueRu32.draw(game.batch, "куда можно поместить фигуру.", 25, (110-50));

                break; }

                case 2: { // Esp

                    game.printRedEn74.draw(game.batch, "Bloques de colores", 57, (1275-250));
                    game.printBlueEn50.draw(game.batch, "Thres colores", 235, (1280-350));
                    game.printBlueRu32.draw(game.batch, "Debe colocar las piezas para que una linea formada", 25, (910-50));
                    game.printBlueRu32.draw(game.batch, "en el mismo color.", 25, (870-50));
                    game.printBlueRu32.draw(game.batch, "", 25, (860-50));
                    game.printBlueRu32.draw(game.batch, "Las lineas del mismo color, la longitud de mas de tres", 25, (535-50 ));
                    game.printBlueRu32.draw(game.batch, "cubos seran destruidos, y te dan puntos.", 25, (495-50));
                    game.printBlueRu32.draw(game.batch, "", 25, (455-50));
                    game.printBlueRu32.draw(game.batch, "El juego termina si el campo no se queda un lugar", 25, (160-50));
                    game.printBlueRu32.draw(game.batch, "donde se puede dar una cifra.", 25, (120-50));
                break; }
        }

        game.batch.end();
        // BACK is polled here rather than in keyDown. The inner loop runs while BACK is still
        // reported pressed, and only then is the menu set as the new screen. This screen is
        // disposed after setScreen, so the new screen is already in place when the texture is
        // freed.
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
        // Frees only the help texture and leaves the shared sprites, fonts and batch to the game
        // object.
        help_img.dispose();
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
