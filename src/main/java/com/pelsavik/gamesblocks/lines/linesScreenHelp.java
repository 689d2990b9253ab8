/*
 * Shows the help page for Lines: two illustrations cut from one texture and instruction text in
 * the language chosen by game.Settings.lng. The constructor loads the texture, builds the sprites
 * and makes this screen the input processor. render then redraws everything on a white clear each
 * frame and polls the BACK key. Pressing BACK opens a new menuLines screen and disposes this one.
 * The batch, background sprites, logo and fonts belong to the game object and are only borrowed
 * here.
 */
package com.pelsavik.gamesblocks.lines;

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

public class linesScreenHelp implements Screen, InputProcessor {
    final gamesBlocks game;
    private OrthographicCamera camera;
    /**
     * Owned by this screen: it is created in the constructor and released in dispose, so img001
     * and img002 must not be drawn after that.
     */
    private Texture help_img;
    private Sprite img001, img002;


    public linesScreenHelp(final gamesBlocks gam) {
        this.game = gam;

        camera = new OrthographicCamera();
        // A fixed 800x1280 world with y pointing up. Every position in this class is in these
        // units, whatever the real window size.
        camera.setToOrtho(false, 800, 1280);

        this.help_img = new Texture(Gdx.files.internal("data/games/help_lines.png"));

        // These are two side-by-side 400x255 regions starting at x=1 and x=403, so a 2-pixel
        // column of the texture lies between them.
        TextureRegion ragion1 = new TextureRegion(help_img, 1, 1, 400, 255);
        TextureRegion ragion2 = new TextureRegion(help_img, 403, 1, 400, 255);
        this.img001= new Sprite(ragion1);
        this.img002 = new Sprite(ragion2);
        // x=200 centres each 400-wide image in the 800-wide world. The upper image covers y
        // 510..765 and the lower one y 110..365, leaving bands for text above, between and below
        // them.
        this.img001.setPosition(200, 510);
        this.img002.setPosition(200, 110);

        // This replaces any previous input processor. Every callback below returns false, and BACK
        // is read by polling in render instead.
        Gdx.input.setInputProcessor(this);
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);

        // Draw order sets the layering: the game's background sprites first, then the
        // illustrations, then the logo and text on top.
        game.batch.begin();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);

        img001.draw(game.batch);
        img002.draw(game.batch);

        game.sprite_logo.draw(game.batch);

        // Only values 0, 1 and 2 draw any text; any other value shows images and logo alone. In
        // each case a title and subtitle come first. The paragraphs then sit above the upper image
        // (870/830 or 890..810), in the gap between the images (485..405) and under the lower
        // image (100/60).
        switch (game.Settings.lng) {
            case 0:
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.draw(game.batch, "Lines", 335, 930);

                game.printBlueRu32.draw(game.batch, "Your task is to place the pieces on the game board", 25, 870);
                game.printBlueRu32.draw(game.batch, "so that the folded line vertically or horizontally.", 25, 830);
                game.printBlueRu32.draw(game.batch, "", 25, 810);
                game.printBlueRu32.draw(game.batch, "Complete lines will be destroyed, and you get points", 25, 485);
                game.printBlueRu32.draw(game.batch, "for each deleted line. Color figures do not matter.", 25, 445);
                game.printBlueRu32.draw(game.batch, "", 25, 405);
                game.printBlueRu32.draw(game.batch, "The game is over if the field does not remain a place", 25, 100);
                game.printBlueRu32.draw(game.batch, "where you can put a figure.", 25, 60);
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.draw(game.batch, "Линии", 321, 950);

                game.printBlueRu32.draw(game.batch, "Ваша задача размещать фигуры на игровом поле", 25, 890);
                game.printBlueRu32.draw(game.batch, "таким образом, чтобы складывались линии", 25, 850);
                game.printBlueRu32.draw(game.batch, "по вертикали или горизонтали.", 25, 810);
                game.printBlueRu32.draw(game.batch, "Полные линии будут уничтожаться, а Вы получите", 25, 485);
                game.printBlueRu32.draw(game.batch, "очки за каждую уничтоженную линию. Цвет фигур", 25, 445);
                game.printBlueRu32.draw(game.batch, "не имеет значения.", 25, 405);
                game.printBlueRu32.draw(game.batch, "Игра закончится, если на поле не останется места,", 25, 100);
                game.printBlueRu32.draw(game.batch, "куда можно поместить фигуру.", 25, 60);
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Lineas", 320, 930);

                game.printBlueRu32.draw(game.batch, "Su tarea es colocar las piezas en el tablero de juego", 25, 890);
                game.printBlueRu32.draw(game.batch, "de modo que la linea de plegado vertical u", 25, 850);
                game.printBlueRu32.draw(game.batch, "horizontalmente.", 25, 810);
                game.printBlueRu32.draw(game.batch, "Lineas completas seran destruidas, y te dan puntos", 25, 485);
                game.printBlueRu32.draw(game.batch, "por cada linea eliminada. Figuras de colores", 25, 445);
                game.printBlueRu32.draw(game.batch, "no importan.", 25, 405);
                game.printBlueRu32.draw(game.batch, "El juego termina si el campo no se queda un lugar", 25, 100);
                game.printBlueRu32.draw(game.batch, "donde se puede dar una cifra.", 25, 60);
                break;
        }

        game.batch.end();

        // The key is checked after batch.end, so the batch is never left open when the screen
        // changes. The texture is disposed only after its last draw.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // wait until the back key is released
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) ;
            game.setScreen(new menuLines(game));
            // After this, help_img is released, so this instance must not render again.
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
        // Frees only the texture this screen created; the shared game resources stay alive for the
        // next screen.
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
