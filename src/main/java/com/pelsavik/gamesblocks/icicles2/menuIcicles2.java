/*
 * Menu screen for the Bricks 2 game: each frame it draws the background, logo, title and two
 * buttons in the chosen language, and each released touch is checked against those two buttons.
 * The camera maps touches into an 800x1280 world with y pointing up, and the button rectangles in
 * touchUp use the same origins as the sprites drawn in render. A press on Play opens
 * icicles2Screen and a press on Results opens icicles2ScreenResults; the back key, polled in
 * render, returns to MainMenuScreen.
 */
package com.pelsavik.gamesblocks.icicles2;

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

/**
 * game "Bricks 2": Menu with choise: game, results
 */
public class menuIcicles2 implements Screen, InputProcessor {
	final gamesBlocks game;
	private OrthographicCamera camera;

	public menuIcicles2(final gamesBlocks gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		// A fixed 800x1280 viewport with y up, so every drawing and touch coordinate below is in
		// these world units whatever the device size.
		camera.setToOrtho(false, 800, 1280);
		// Registers this screen for input; without it, touchUp would never be called while this
		// menu is showing.
		Gdx.input.setInputProcessor(this);
	}

	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1); // white background
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		// The two background sprites are drawn with blending off; it is turned back on before the
		// logo, buttons and text.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);

		game.batch.enableBlending();
		game.sprite_logo.draw(game.batch);

		// One button sprite is moved and drawn twice, at y 600 for Play and y 450 for Results,
		// matching the rectangles tested in touchUp.
		game.sprite_btn2.setPosition(144, 600);
		game.sprite_btn2.draw(game.batch);
		game.sprite_btn2.setPosition(144, 450);
		game.sprite_btn2.draw(game.batch);
		// Case 2 draws with printBlueEn50 without setting a colour itself, so it relies on this
		// line.
		game.printBlueEn50.setColor(Color.BLUE);
		switch (game.Settings.lng) {
			case 0: // English
				game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
				game.printBlueEn50.setColor(Color.BLUE);
				game.printBlueEn50.draw(game.batch, "Bricks 2", 300, 840);
				game.printRedEn60.draw(game.batch, "Play", 337, 690);
				game.printRedEn60.draw(game.batch, "Results", 290, 540);
				break;
			case 1: // Ru

				game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
				game.printBlueRu50.setColor(Color.BLUE);
				game.printBlueRu50.draw(game.batch, "Кубики 2", 290, 850);
				game.printRedRu60.draw(game.batch, "Играть", 300, 702);
				game.printRedRu60.draw(game.batch, "Результаты", 225, 552);
				break;
			case 2: // Spanich
				game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
				game.printBlueEn50.draw(game.batch, "Ladrillos 2", 275, 840);
				game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
				game.printRedEn60.draw(game.batch, "Resultado", 255, 540);
				break;
		}
		game.batch.end();

		// The back key is polled every frame instead of handled in keyDown, which returns false.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			game.setScreen(new MainMenuScreen(game));
			// Stops catching the back key before this screen is left.
			Gdx.input.setCatchBackKey(false);
			this.dispose();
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
		// Reads the pointer through Gdx.input rather than the screenX and screenY arguments;
		// unproject then turns y-down screen pixels into the camera's y-up world.
		Vector3 touchPos = new Vector3();
		touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPos);// transform
		// Play button rectangle: origin (144, 600), 512 wide, 128 high.
		if (pressed(touchPos.x, touchPos.y, 144, 600, 512, 128)) {
			if (game.Settings.sound) {
				game.click.play();
			}
			game.setScreen(new icicles2Screen(game));
			this.dispose();
			return true;
		} else if (pressed(touchPos.x, touchPos.y, 144, 450, 512, 128)) {
			if (game.Settings.sound) {
				game.click.play();
			}
			game.setScreen(new icicles2ScreenResults(game));
			this.dispose();
			return true;
		}
		// A release outside both buttons is not consumed.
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
	 * Strict bounds with one pixel trimmed from the far edges: for the Play button, x must be in
	 * (144, 655) and y in (600, 727), so a touch exactly on an edge misses.
	 */
	public boolean pressed(float tx, float ty, float x, float y, float w, float h) {
		if (tx > x && tx < x + w - 1 && ty > y && ty < y + h - 1) return true;
		return false;
	}
}
