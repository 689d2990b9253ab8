/*
 * Shows the colored-blocks level grid, 64 buttons to a page, with a range label and arrow buttons,
 * and lets a horizontal swipe change the page. Settings.coloredBlocks holds the state: index is
 * the 1-based page, x and y are button positions laid out once in the constructor, and onlock
 * marks the levels that can be opened. touchDown stores where a touch starts, and touchUp compares
 * that point with the release point to tell a swipe from a tap. Leaving the screen calls dispose,
 * which saves Settings.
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

public class menuColoredBlocks2 implements Screen, InputProcessor {
	final gamesBlocks game;
	private OrthographicCamera camera;
	String st;
	int num;
	/**
	 * This is the start x of the current touch in camera units. The value -123456 marks that no
	 * touchDown has been seen on this screen yet.
	 */
	float dx = -123456;
	
	public menuColoredBlocks2(final gamesBlocks gam) {
		game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		// The arrows are placed at the same rectangles that touchUp tests when it changes the
		// page.
		game.left.setSize(45, 45);
		game.right.setSize(45, 45);
		game.left.setPosition(245, 15);
		game.right.setPosition(510, 15);
		// Caps the page index at 2 (128 levels, 64 a page) before it is used to index onlock.
		if (game.Settings.coloredBlocks.index>2) game.Settings.coloredBlocks.index = 2;
		// lay out the level buttons in rows of 8
		for (int i=0, x=0, y=700; i<game.Settings.coloredBlocks.count; y-=89) {
			// For example, i=9 is the second slot of the second row, so x=44+89=133 and
			// y=700-89=611. Render and touchUp read only slots 0 to 63, so this first-page layout
			// serves every page.
			for (int j=0; j<8 && i<game.Settings.coloredBlocks.count; j++, i++, x+=89) {
				game.Settings.coloredBlocks.x[i] = 44+x;
				game.Settings.coloredBlocks.y[i] = y;
			}
			x = 0;
		}
		Gdx.input.setInputProcessor(this);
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
		game.sprite_logo.draw(game.batch);
		game.left.draw(game.batch);
		game.right.draw(game.batch);
		
		st = "";
		// Builds the zero-padded range label. Page 2 gives 65 and 128, which print as "065 - 128".
		num = (game.Settings.coloredBlocks.index-1)*64 + 1;
		if (num<100) st = "0";
		if (num<10) st += "0";
		st += Integer.toString(num);
		st += " - ";
		num = game.Settings.coloredBlocks.index*64;		
		if (num<100) st += "0";
		if (num<10) st += "0";
		st += Integer.toString(num);
		game.printBlueEn32.draw(game.batch, st, 330, 50);

		for (int i = 0; i<64; i++) {
			st = "";
			// Slot i of page p maps to level (p-1)*64+i in onlock. A locked level shows only the
			// lock sprite, and an unlocked one shows its 1-based number.
			if (game.Settings.coloredBlocks.onlock[(game.Settings.coloredBlocks.index-1)*64+i]) {
				game.btn_onLock.setPosition(game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i]);
				game.btn_onLock.draw(game.batch);
				int j = i+1;
				if ((game.Settings.coloredBlocks.index-1)*64+j < 100) st = "0";
				if ((game.Settings.coloredBlocks.index-1)*64+j < 10) st += "0";
				st += Integer.toString(i+1 + (game.Settings.coloredBlocks.index-1)*64);
				game.printBlueEn32.draw(game.batch, st, game.Settings.coloredBlocks.x[i] + 19, game.Settings.coloredBlocks.y[i] + 55);
			} else {
				game.btn_lock.setPosition(game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i]);
				game.btn_lock.draw(game.batch);
			}
		}

		switch (game.Settings.lng) {
		case 0:
			game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printBlueEn50.draw(game.batch, "Blocks", 318, 890);
			break;
		case 1:
			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printBlueRu50.draw(game.batch, "Блоки", 322, 900);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Bloques", 300, 890);
			break;
		}
		game.batch.end();
		
		if(Gdx.input.isKeyPressed(Keys.BACK) == true) {
			// This loop waits until Back is released. Otherwise the next screen's render would
			// still see the key held and its own Back check would jump straight on to the main
			// menu.
			while(Gdx.input.isKeyPressed(Keys.BACK) == true) {}
			game.setScreen(new menuColoredBlocks(game));
			dispose();
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector3 clickCoordinates = new Vector3();
		clickCoordinates.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(clickCoordinates);
		dx = clickCoordinates.x;		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector3 clickCoordinates = new Vector3();
		clickCoordinates.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(clickCoordinates);
		// A release with no touchDown seen on this screen is ignored, and it only resets dx to 0.
		if (dx != -123456) {
			// dx becomes start minus end. For example, down at 600 and up at 450 gives 150, a
			// leftward swipe that shows the next page, while a rightward drag shows the previous
			// page. A move of 100 units or less is handled as a tap.
			dx -= clickCoordinates.x;
			if (Math.abs(dx) > 100) {
				if (dx<0) {
					game.Settings.coloredBlocks.index--;
					// The page stays within 1 and 2. Hitting a bound plays click2 instead of
					// click.
					if (game.Settings.coloredBlocks.index <= 0) {
						game.Settings.coloredBlocks.index = 1;
						if (game.Settings.sound == true) game.click2.play();
					} else {
						if (game.Settings.sound == true) game.click.play();
					}
					
				} else {
					game.Settings.coloredBlocks.index++;
					if (game.Settings.coloredBlocks.index > 2) {
						game.Settings.coloredBlocks.index = 2;
						if (game.Settings.sound == true) game.click2.play();
					} else {
						if (game.Settings.sound == true) game.click.play();
					}
				}
				return true;
			}
				
			if (pressed(clickCoordinates.x, clickCoordinates.y, 245, 15, 45, 45)) {
				game.Settings.coloredBlocks.index--;
				if (game.Settings.coloredBlocks.index <= 0) {
					game.Settings.coloredBlocks.index = 1;
					if (game.Settings.sound == true) game.click2.play();
				} else {
					if (game.Settings.sound == true) game.click.play();
				}
				return true;
			}
			if (pressed(clickCoordinates.x, clickCoordinates.y, 510, 15, 45, 45)) {
				game.Settings.coloredBlocks.index++;
				if (game.Settings.coloredBlocks.index > 2) {
					game.Settings.coloredBlocks.index = 2;
					if (game.Settings.sound == true) game.click2.play();
				} else {
					if (game.Settings.sound == true) game.click.play();
				}
				return true;
			}
			for (int i=0; i<64; i++) {
				// Hit boxes are 87 units wide on an 89-unit grid, which leaves gaps between the
				// buttons. The level passed to coloredBlocksScreen is zero-based, so the button
				// labelled 065 opens level 64.
				if (pressed(clickCoordinates.x, clickCoordinates.y, game.Settings.coloredBlocks.x[i], game.Settings.coloredBlocks.y[i], 87, 87)) {
					if (game.Settings.coloredBlocks.onlock[(game.Settings.coloredBlocks.index-1)*64+i]) {
						if (game.Settings.sound == true) game.click.play();
						game.setScreen(new coloredBlocksScreen(game, i + (game.Settings.coloredBlocks.index-1)*64));
						dispose();
					} else {
						if (game.Settings.sound == true) game.click2.play();
					}
					return true;
				}
			}
		} else {
			dx = 0;
		}
		return false;
	}	

	@Override
	public void dispose() {
		// Settings is saved each time this screen is left, by Back or by starting a level, so the
		// current page and any other changes are kept.
		game.Settings.saveSettings();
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

	/**
	 * This is the same strict test as in menuColoredBlocks: a point on an edge or on the last
	 * pixel of a side does not count.
	 */
	public boolean pressed(float x1, float y1, float x2, float y2, float dx, float dy) {
		if (x1 > x2 && x1 < x2+dx-1 && y1 > y2 && y1 < y2+dy-1) return true;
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
