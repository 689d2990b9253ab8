/*
 * Draws the colored-blocks menu in a fixed 800x1280 camera space and sends taps on its three
 * stacked buttons to the level-select, settings and help screens. The constructor makes this
 * object the input processor, so touchUp receives the taps while render draws each frame. Each
 * button rectangle appears twice, as a draw position in render and as a hit box in touchUp, and
 * the two must stay in step.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.MainMenuScreen;
import com.pelsavik.gamesblocks.gamesBlocks;

// Menu Colored Blocks
public class menuColoredBlocks implements Screen, InputProcessor {
	final gamesBlocks game;
	private OrthographicCamera camera;
	
	/**
	 * The 512x128 size set here on the shared sprite_btn2 is the button size that the hit boxes in
	 * touchUp assume.
	 */
	public menuColoredBlocks (final gamesBlocks gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		game.sprite_btn2.setSize(512, 128);
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
						
		// The background sprites are drawn with blending off, as opaque copies, and blending is
		// turned back on before the logo, buttons and text are drawn.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		
		game.sprite_logo.draw(game.batch);

		// One sprite is moved and drawn three times to make the Play, Settings and Help buttons,
		// at the same y values that touchUp tests.
		game.sprite_btn2.setPosition(144, 600);
		game.sprite_btn2.draw(game.batch);
		game.sprite_btn2.setPosition(144, 450);
		game.sprite_btn2.draw(game.batch);
		game.sprite_btn2.setPosition(144, 300);
		game.sprite_btn2.draw(game.batch);

		game.printBlueEn50.setColor(Color.BLUE);
		// Settings.lng picks the label language: 0 English, 1 Russian, 2 Spanish. Any other value
		// leaves the buttons without labels.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Blocks", 318, 840);
			game.printRedEn60.draw(game.batch, "Play", 337, 690);
			game.printRedEn60.draw(game.batch, "Settings", 280, 540);
			game.printRedEn60.draw(game.batch, "Help", 335, 390);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.setColor(Color.BLUE);
			game.printBlueRu50.draw(game.batch, "Блоки", 322, 850);
			game.printRedRu60.draw(game.batch, "Играть", 300, 702);
			game.printRedRu60.draw(game.batch, "Настройки", 240, 552);
			game.printRedRu60.draw(game.batch, "Правила", 270, 402);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.draw(game.batch, "Bloques", 300, 840);
			game.printRedEn60.draw(game.batch, "Jugar", 318, 690);
			game.printRedEn60.draw(game.batch, "Ajustes", 295, 540);
			game.printRedEn60.draw(game.batch, "Auxilio", 302, 390);
			break;
		}
		game.batch.end();

		// Back is polled every frame rather than handled in keyDown, and the key goes back to the
		// system once the main menu is shown.
		if(Gdx.input.isKeyPressed(Keys.BACK) == true) {
			game.setScreen(new MainMenuScreen(game));
			Gdx.input.setCatchBackKey(false);
			dispose();
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// The code reads the pointer from Gdx.input, not from the screenX/screenY arguments, and
		// unprojects it into the camera's 800x1280 units before testing the buttons.
		Vector3 clickCoordinates = new Vector3();
		clickCoordinates.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(clickCoordinates);
		if (pressed(clickCoordinates.x, clickCoordinates.y, 144, 600, 512, 128)) {
			if (game.Settings.sound == true) game.click.play();
			game.setScreen(new menuColoredBlocks2(game));
			dispose();
			return true;
		}
		if (pressed(clickCoordinates.x, clickCoordinates.y, 144, 450, 512, 128)) {
			if (game.Settings.sound == true) game.click.play();
			game.setScreen(new coloredBlocksScreenSettings(game));
			dispose();
			return true;
		}
		if (pressed(clickCoordinates.x, clickCoordinates.y, 144, 300, 512, 128)) {
			if (game.Settings.sound == true) game.click.play();
			game.setScreen(new coloredBlocksScreenHelp(game));
			dispose();
			return true;
		}
		return false;
	}	

	/**
	 * The test is strict: a point on an edge or on the last pixel of a side does not count. For a
	 * button at x=144 with width 512, x must be above 144 and below 655.
	 */
	public boolean pressed(float x1, float y1, float x2, float y2, float dx, float dy) {
		if (x1 > x2 && x1 < x2+dx-1 && y1 > y2 && y1 < y2+dy-1) return true;
		return false;
	}

	/**
	 * This is empty, so leaving this screen releases nothing that is shared through game.
	 */
	@Override
	public void dispose() {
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
	public boolean keyUp(int keycode) { return false; }

	@Override
	public boolean keyTyped(char character) { return false; }

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

	@Override
	public boolean mouseMoved(int screenX, int screenY) { return false; }

	@Override
	public boolean scrolled(float amountX, float amountY) { return false; }

	@Override
	public boolean keyDown(int keycode) { return false; }
}
