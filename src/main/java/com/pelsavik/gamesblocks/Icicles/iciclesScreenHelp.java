/*
 * Shows the Bricks rules screen. Each frame clears to white, draws the two background sprites
 * opaque and then the logo, and then the title, subtitle and rule lines of the language chosen by
 * game.Settings.lng. The constructor fixes an 800 by 1280 camera and makes this screen the input
 * processor, but every input callback declines its event. The only control is BACK, polled inside
 * render. On BACK the screen waits for the key to be released, switches to a new menuIcicles and
 * calls its own dispose.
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
 * Help page for the Bricks game: the rules and the four game modes in the language held in
 * game.Settings.lng (0, 1 or 2). BACK returns to menuIcicles.
 */
public class iciclesScreenHelp implements Screen, InputProcessor {
    /**
     * The rules by language, one string per line, drawn 38 units apart; "" leaves a line empty.
     */
    static final String text[][] = {
            {
                    "Tap a block that touches blocks of the same",
                    "colour to remove the whole group. A group has",
                    "at least two blocks; bigger groups give more",
                    "points. The blocks above fall down, and the",
                    "empty columns move to the left.",
                    "",
                    "Gray blocks cannot be removed. They break",
                    "when a group beside them is removed.",
                    "",
                    "Classic: the columns close up to the right.",
                    "Rising: every move adds a block to the tray",
                    "below; a full tray rises as a new bottom row.",
                    "Shift: the blocks of each row slide right.",
                    "Shift and rising: both at once.",
                    "",
                    "The game is over when no group is left, or",
                    "when a new row pushes a column past the top."},
            {
                    "Нажмите на блок, рядом с которым есть",
                    "блоки того же цвета, чтобы убрать всю",
                    "группу. В группе не меньше двух блоков;",
                    "чем больше группа, тем больше очков.",
                    "Блоки сверху падают вниз, а пустые",
                    "столбцы сдвигаются влево.",
                    "",
                    "Серые блоки нельзя убрать. Они",
                    "разбиваются, когда убирается соседняя",
                    "с ними группа.",
                    "",
                    "Классика: столбцы сдвигаются вправо.",
                    "Подъем: каждый ход добавляет блок внизу;",
                    "полный ряд поднимается в поле снизу.",
                    "Сдвиг: блоки каждого ряда сдвигаются",
                    "вправо.",
                    "Сдвиг и подъем: и то и другое.",
                    "",
                    "Игра закончится, когда не останется",
                    "групп, или когда новый ряд поднимет",
                    "столбец выше поля."},
            {
                    "Toque un bloque junto a bloques del mismo",
                    "color para quitar todo el grupo. Un grupo tiene",
                    "al menos dos bloques; los grupos mayores dan",
                    "mas puntos. Los bloques de arriba caen, y las",
                    "columnas vacias se mueven a la izquierda.",
                    "",
                    "Los bloques grises no se pueden quitar. Se",
                    "rompen cuando se quita un grupo a su lado.",
                    "",
                    "Clasico: las columnas se juntan a la derecha.",
                    "Subida: cada jugada anade un bloque abajo; la",
                    "fila llena sube como nueva fila inferior.",
                    "Deslizar: los bloques de cada fila se deslizan",
                    "a la derecha.",
                    "Deslizar y subir: las dos cosas.",
                    "",
                    "El juego termina si no queda ningun grupo,",
                    "o cuando una fila nueva empuja una columna",
                    "por encima del campo."}};

    /**
     * Shared application object: its batch, sprites, fonts, Settings and setScreen are all used
     * here, and it is handed on to menuIcicles.
     */
    final gamesBlocks game;
    private OrthographicCamera camera;

    public iciclesScreenHelp(final gamesBlocks gam) {
        game = gam;
        camera = new OrthographicCamera();
        // False keeps y pointing up, so a larger y is higher on screen; every coordinate drawn
        // below is in this 800 by 1280 space whatever the window size.
        camera.setToOrtho(false, 800, 1280);

        // Включаем процессинг обработки нажатий
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The camera is updated before its combined matrix is handed to the batch, so the batch
        // draws in camera units.
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The two backgrounds are drawn with blending off, so their alpha is ignored; blending
        // comes back on before the logo and the glyphs, so those blend over the backgrounds.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();

        game.sprite_logo.draw(game.batch);

        // Russian needs the Cyrillic fonts; English and Spanish use the Latin ones.
        switch (game.Settings.lng) {
            // A lng outside 0..2 matches no case, leaving only the sprites and the logo on screen.
            case 0:
                game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
                game.printBlueEn50.draw(game.batch, "Bricks", 323, 930);
                // Each line sits 38 units below the one before: the 17 English lines run from y
                // 870 down to 870 - 38 * 16 = 262. The loop bound follows the array length, so
                // added lines keep going down.
                for (int i = 0; i < text[0].length; i++) game.printBlueEn32.draw(game.batch, text[0][i], 25, 870 - 38 * i);
                break;
            case 1:
                game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
                game.printBlueRu50.draw(game.batch, "Кубики", 304, 950);
                // The Russian text starts 10 units higher, at 880, and its 21 lines end at 880 -
                // 38 * 20 = 120.
                for (int i = 0; i < text[1].length; i++) game.printBlueRu32.draw(game.batch, text[1][i], 25, 880 - 38 * i);
                break;
            case 2:
                game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
                game.printBlueEn50.draw(game.batch, "Ladrillos", 294, 930);
                // The 19 Spanish lines use the Latin fonts and end at 870 - 38 * 18 = 186.
                for (int i = 0; i < text[2].length; i++) game.printBlueEn32.draw(game.batch, text[2][i], 25, 870 - 38 * i);
                break;
        }

        game.batch.end();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // Spins until BACK is released before leaving, so the menu is created only after the
            // press has ended.
            while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
            game.setScreen(new menuIcicles(game));
            // Called by hand after setScreen. The empty dispose below frees nothing; the batch and
            // fonts belong to game and stay alive for the next screen.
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
    }

    /**
     * Each input callback returns false, so no event is marked as handled; BACK is read by polling
     * in render instead.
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
