/*
 * Shows a static help page for the coloured-blocks game and returns to the game's menu when BACK
 * is pressed. The constructor loads one texture, cuts two regions from it into sprites centred on
 * an 800 by 1280 camera, and registers the screen as the input processor. Each render clears to
 * white and draws, back to front, the game's shared background sprites, the two help images and
 * the logo. It then draws title and instruction text for the language in game.Settings.lng. The
 * touch and key callbacks all return false, so the BACK check in render is the only way out.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelsavik.gamesblocks.gamesBlocks;

public class coloredBlocksScreenHelp implements Screen, InputProcessor {
	/**
	 * Shared game object that supplies the batch, fonts, background sprites, logo and settings
	 * used by render.
	 */
	final gamesBlocks game;
	private OrthographicCamera camera;
	private Texture help_img;
	// Объект, для рисования текстурных прямоугольников...
	private Sprite img001;
	private Sprite img002;
	
	
	public coloredBlocksScreenHelp(final gamesBlocks gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		// Virtual space of 800 by 1280 with y pointing up, so every drawing coordinate below is in
		// these units.
		camera.setToOrtho(false, 800, 1280);

		// Owned by this screen and released in dispose; the two regions below point into it.
		help_img = new Texture(Gdx.files.internal("data/games/help_blocks.png"));
	    // Region at x 403, y 197, 400 by 194 pixels; the next region starts at 1,1 and is 400 by
	    // 390.
	    TextureRegion reg00 = new TextureRegion(help_img, 403, 197, 400, 194);
		TextureRegion reg01 = new TextureRegion(help_img,   1,   1, 400, 390);
		img001 = new Sprite(reg00);
		img002 = new Sprite(reg01);
		// (800 - 400) / 2 = 200 centres each 400-wide sprite horizontally, giving y positions 125
		// and 475.
		img001.setPosition((800-400) / 2, 400 - 275);
		img002.setPosition((800-400) / 2, 1000 - 525);
		
		// Events now go to this screen, but every handler returns false, so none is consumed.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();

		// Draw order sets layering: backgrounds first, help images next, logo last so it sits on
		// top.
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		img001.draw(game.batch);
		img002.draw(game.batch);
		game.sprite_logo.draw(game.batch);

		// Case 0 is English, 1 Russian and 2 Spanish text; any other value draws no text over the
		// images.
		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
 			game.printBlueEn50.draw(game.batch, "Blocks", 318, 930);
			game.printBlueEn32.draw(game.batch, "Your task is to put all the pieces so that they fit", 25, 450);
			game.printBlueEn32.draw(game.batch, "in a specially designated area.", 25, 450-40);
			game.printBlueEn32.draw(game.batch, "", 25, 450-80);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, "Блоки", 322, 950);
			game.printBlueRu32.draw(game.batch, "Ваша задача разместить все фигуры так, чтобы", 25, 450);
			game.printBlueRu32.draw(game.batch, "они уместились в специально обозначенную", 25, 410);
			game.printBlueRu32.draw(game.batch, "область.", 25, 370);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
 			game.printBlueEn50.draw(game.batch, "Bloques", 300, 930);
			game.printBlueEn32.draw(game.batch, "Su tarea consiste en poner todas las piezas para que", 25, 450);
			game.printBlueEn32.draw(game.batch, "encajen en una zona especialmente designada.", 25, 410);
			game.printBlueEn32.draw(game.batch, "", 25, 370);
			break;
		}

		game.batch.end();
		// While BACK is held the loop spins until release, then the menu screen is installed and
		// this screen's texture is freed.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Keys.BACK));
			game.setScreen(new menuColoredBlocks(game));
			// render returns right after this, so the disposed texture is not drawn again.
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
		// Only the texture is freed; the sprites drawn from game belong to the game object.
		help_img.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning false leaves every event unhandled.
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
