/*
 * Settings screen for the coloured-blocks game with a single button that wipes saved level
 * progress. touchUp converts the pointer position into the 800 by 1280 camera space and hit-tests
 * the 512 by 128 button at 144,400. A hit plays a sound when sound is enabled, calls
 * coloredBlocks.clear() and sets clearTimer to 10. render then draws the button label in red while
 * the timer is positive and lowers it by one per frame. BACK saves the settings and returns to the
 * menu; dispose saves them again.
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
import com.pelsavik.gamesblocks.gamesBlocks;

public class coloredBlocksScreenSettings implements Screen, InputProcessor {
	final gamesBlocks game;
	private OrthographicCamera camera;
	/**
	 * Frames left to show the button label in red; 0 means normal blue.
	 */
	int clearTimer = 0;
	
	public coloredBlocksScreenSettings(final gamesBlocks gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();

		// The background sprites are drawn with blending off, so their alpha is ignored; blending
		// is back on for the button and text.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();

		// Set every frame to the same 144,400 used as the hit box in touchUp, so what is drawn
		// matches what is clickable.
		game.sprite_btn2.setPosition(144,400);
		game.sprite_btn2.draw(game.batch);
		
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Settings", 250, 1250);

			// Colour is reset before each label because the font is shared and keeps the last
			// colour set.
			game.printRedEn60.setColor(Color.BLUE);
			game.printRedEn60.draw(game.batch, "Clear results", 218, 700);
			// After a clear, clearTimer = 10, so the label is red for 10 frames and blue from the
			// eleventh.
			if (clearTimer > 0) game.printRedEn60.setColor(Color.RED);
			game.printRedEn60.draw(game.batch, "Clear", 320, 488);
			if (clearTimer > 0) {
				game.printRedEn60.setColor(Color.BLUE);
				clearTimer--;
			}
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Настройки", 205, 1275);

			game.printRedRu60.setColor(Color.BLUE);
			game.printRedRu60.draw(game.batch, "Очистить результаты", 75, 722);
			if (clearTimer > 0) game.printRedRu60.setColor(Color.RED);
			game.printRedRu60.draw(game.batch, "Очистить", 255, 505);
			if (clearTimer > 0) {
				game.printRedRu60.setColor(Color.BLUE);
				clearTimer--;
			}
			
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Ajustes", 268, 1250);

			game.printRedEn60.setColor(Color.BLUE);
			game.printRedEn60.draw(game.batch, "Borrar los resultados", 93, 700);
			if (clearTimer > 0) game.printRedEn60.setColor(Color.RED);
			game.printRedEn60.draw(game.batch, "Limpio", 300, 488);
			if (clearTimer > 0) {
				game.printRedEn60.setColor(Color.BLUE);
				clearTimer--;
			}
			break;
		}
		
		game.batch.end();
		// Spins until BACK is released, then switches to the menu and saves; dispose on the next
		// line saves a second time.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Keys.BACK));
			game.setScreen(new menuColoredBlocks(game));
			game.Settings.saveSettings();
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
		// Saving here keeps a cleared state stored however the screen is left.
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

	/**
	 * Strict test that also drops the last pixel row and column: with dx 144 and width 512 it
	 * accepts only 144 < x < 655.
	 */
	public boolean pressed(float num_x1, float num_y1, float dx, float dy, float
			width, float height) {
		return (
				(num_x1>dx && num_x1<dx+width-1) && 
				(num_y1>dy && num_y1<dy+height-1)
				);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Reads the current pointer position instead of the parameters; unproject flips screen y
		// into the camera's y-up space.
		Vector3 pos = new Vector3();
		pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(pos);
		if(
			pressed(pos.x, pos.y, 144,400,512,128)
		) {
			if (game.Settings.sound) game.ice1.play();
			// Relocks every level except the first and resets the page index.
			game.Settings.coloredBlocks.clear();
			// Ten frames of red feedback, counted down in render.
			clearTimer = 10;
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

}
