/*
 * Draws the settings page on top of the shared game assets and lets the player pick a language,
 * switch sound on or off and choose a block style, all stored in the shared Settings object. The
 * constructor lays out the shared sprites and registers this screen as the input processor.
 * touchUp hit-tests the unprojected touch against those positions and changes Settings, and render
 * redraws from Settings every frame, so a change shows on the next frame. Leaving with the Android
 * back key disposes the screen, which restores the font colors and saves Settings.
 */
package com.pelsavik.gamesblocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

public class SettingsScreen implements Screen, InputProcessor {

	final gamesBlocks game;
	/**
	 * A fixed 800x1280 world with y up, so the layout numbers below and the touch hit tests share
	 * one coordinate space whatever the device resolution.
	 */
	private OrthographicCamera camera;
	
	public SettingsScreen(final gamesBlocks gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);
		
		// Each large flag and its small variant share one position because render draws one of
		// each pair depending on Settings.lng; the sound and block-type pairs below work the same
		// way. These positions are written onto shared sprites, so any other screen that draws
		// them sees them moved.
		game.uk.setPosition(158, 650);
		game.uk_sm.setPosition(158, 650);
		game.ru.setPosition(336, 650);	
		game.ru_sm.setPosition(336, 650);
		game.sp.setPosition(514, 650);
		game.sp_sm.setPosition(514, 650);

		game.left.setPosition(150, 510);
		// 800 - 230 puts the right arrow at x 570, so its 80-wide box ends 150 from the right
		// edge, mirroring the left arrow at x 150.
		game.right.setPosition(800 - 230, 510);
		game.left.setSize(80, 80);
		game.right.setSize(80, 80);

		game.sprite_sound_on.setPosition(472, 100);
		game.sprite_sound_off.setPosition(472, 100);

		game.type_blocks1.setPosition(105, 270);
		game.type_blocks1sm.setPosition(105, 270);
		
		game.type_blocks2.setPosition(325, 270);
		game.type_blocks2sm.setPosition(325, 270);

		game.type_blocks3.setPosition(545, 270);
		game.type_blocks3sm.setPosition(545, 270);
		
		// Touches now reach this screen's touchUp; the key callbacks all return false, so the back
		// key is read by polling in render instead.
		Gdx.input.setInputProcessor(this);	
		
		// create makes the language-name fonts blue; they are red while this screen is open, and
		// dispose turns them back to blue.
		game.printRedEn60.setColor(Color.RED);
		game.printRedRu60.setColor(Color.RED);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		// The backgrounds are drawn with blending off because they are opaque and cover the whole
		// 800x1280 area; blending is switched back on before the sprites that need transparency.
		game.batch.disableBlending();
		
			game.sprite.draw(game.batch);
			game.sprite2.draw(game.batch);
		
		game.batch.enableBlending();
		
			// logo
			game.sprite_logo.draw(game.batch);

			if (game.Settings.sound) {game.sprite_sound_on.draw(game.batch);}
			else {game.sprite_sound_off.draw(game.batch);}
			game.left.draw(game.batch);
			game.right.draw(game.batch);

			// Type_block
			switch (game.Settings.typeBlock) {
				// The chosen block type gets its full-size sprite and the other two get small
				// ones; a typeBlock outside 0 to 2 draws none of them.
				case 0:
					game.type_blocks1.draw(game.batch);
					game.type_blocks2sm.draw(game.batch);
					game.type_blocks3sm.draw(game.batch);
				break;
				case 1:
					game.type_blocks2.draw(game.batch);
					game.type_blocks1sm.draw(game.batch);
					game.type_blocks3sm.draw(game.batch);
				break;
				case 2:
					game.type_blocks3.draw(game.batch);
					game.type_blocks2sm.draw(game.batch);
					game.type_blocks1sm.draw(game.batch);
				break;
			}
			
			// Same pattern for language: the selected flag is large and the rest are small, and
			// the titles use per-language coordinates; Russian uses the ru fonts, while English
			// and Spanish share the en fonts.
			switch (game.Settings.lng) {
				case 0:		//  English
					// текстовые сообщения
					game.printRedEn60.draw(game.batch, "English",292 , 578);	//RED
					game.printRedEn74.draw(game.batch, "Settings", 257 , 1025);	//RED			
					game.printBlueEn50.draw(game.batch,"Language",280,900);		//blue
					game.printBlueEn50.draw(game.batch,"Sound",200,187);	

					// Языки	
					game.uk.draw(game.batch);			
					game.ru_sm.draw(game.batch);			
					game.sp_sm.draw(game.batch);
					
					break;
				case 1:		// Русский 
					// текстовые сообщения
					game.printRedRu60.draw(game.batch, "Русский",278,593);		//RED
					game.printRedRu74.draw(game.batch, "Настройки", 205 , 1044);	//RED
					game.printBlueRu50.draw(game.batch,"Язык",325,912);		//blue
					game.printBlueRu50.draw(game.batch,"Звук",200,201);					

					// Языки	
					game.uk_sm.draw(game.batch);			
					game.ru.draw(game.batch);			
					game.sp_sm.draw(game.batch);

					break;
				case 2:		// Espanol
					// текстовые сообщения
					game.printRedEn60.draw(game.batch, "Espanol",283,578);//RED
					game.printRedEn74.draw(game.batch, "Ajustes", 270 , 1025);	//RED
					game.printBlueEn50.draw(game.batch,"Idioma",317,900);		//blue
					game.printBlueEn50.draw(game.batch,"Sonido",200,187);		

					// Языки	
					game.uk_sm.draw(game.batch);			
					game.ru_sm.draw(game.batch);			
					game.sp.draw(game.batch);
					
					break;
			}
			
		
		game.batch.end();
		
		// возврат в главное меню по кнопке назад Android
		if(Gdx.input.isKeyPressed(Keys.BACK)) {
			// Back-key catching is switched off before the main menu replaces this screen; dispose
			// then saves the settings, so this instance is not drawn again.
			Gdx.input.setCatchBackKey(false);
			game.setScreen(new MainMenuScreen(game));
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
		
		// Undoes the constructor's red, so other screens get the language-name fonts in blue
		// again.
		game.printRedEn60.setColor(Color.BLUE);
		game.printRedRu60.setColor(Color.BLUE);
		
		// update file Settings
		game.Settings.saveSettings();
	}
	
	/**
	 * Strict inside test of point (x0, y0) against the box at (x1, y1). For uk at x 158 with width
	 * 128, x0 must satisfy 158 < x0 < 285, so the edges themselves do not count.
	 */
	public boolean pressed(float x0, float y0, float x1, float y1, float width, float height){
		if(x0 > x1 && x0 < x1+width-1 && y0 > y1 && y0 < y1+height-1) return true;
		else return false;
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
		// Reads the pointer through Gdx.input rather than screenX/screenY, then unprojects it from
		// screen pixels (y down) into the 800x1280 world (y up) so it can be compared with sprite
		// positions.
		Vector3 touchPoint = new Vector3();
		touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		camera.unproject(touchPoint);
		
		// The checks run in order, and the first hit returns true; a touch that misses every box
		// falls through to false. Flags use 128-pixel boxes, arrows 80 and block types 150.
		if (pressed(touchPoint.x, touchPoint.y, game.uk.getX(), game.uk.getY(), 128, 128)){
			if (game.Settings.sound){game.click.play();} 
			game.Settings.lng = 0;
			return true;
		}
		else if (pressed(touchPoint.x, touchPoint.y, game.ru.getX(), game.ru.getY(), 128, 128)){  
			if (game.Settings.sound){game.click.play();} 
			game.Settings.lng = 1;
			return true;
		} 
		else if (pressed(touchPoint.x, touchPoint.y, game.sp.getX(), game.sp.getY(), 128, 128)){ 
			if (game.Settings.sound){game.click.play();} 
			game.Settings.lng = 2;
			return true;
		}
		else if (pressed(touchPoint.x, touchPoint.y, game.left.getX(), game.left.getY(), 80, 80)){ 
			if (game.Settings.sound){game.click.play();} 
			game.Settings.lng--;
			// The arrows cycle lng through 0 to 2 with wrap-around: from 0, left gives -1, which
			// resets to 2; from 2, right gives 3, which resets to 0.
			if (game.Settings.lng < 0) {game.Settings.lng = 2;};
			return true;
		} 
		else if (pressed(touchPoint.x, touchPoint.y, game.right.getX(), game.right.getY(), 80, 80)){ 
			if (game.Settings.sound){game.click.play();} 
			game.Settings.lng++;
			if (game.Settings.lng > 2) {game.Settings.lng = 0;};
			return true;
		}
		
		else if (pressed(touchPoint.x, touchPoint.y, game.sprite_sound_on.getX(), game.sprite_sound_on.getY(), 128, 128)){ 
			// The click plays only when sound is being switched on, that is, while it is still
			// off. The hit box uses the on sprite, which sits at the same position as the off
			// sprite.
			if (!game.Settings.sound){game.click.play();}
			game.Settings.sound = !game.Settings.sound;
			return true;
		}
		
		else if (pressed(touchPoint.x, touchPoint.y, game.type_blocks1.getX(), game.type_blocks1.getY(), 150, 150)){ 
			if (game.Settings.sound){game.click.play();} 
			game.Settings.typeBlock = 0;
			return true;
		}
		
		else if (pressed(touchPoint.x, touchPoint.y, game.type_blocks2.getX(), game.type_blocks2.getY(), 150, 150)){  
			if (game.Settings.sound){game.click.play();} 
			game.Settings.typeBlock = 1;
			return true;
		} 
		else if (pressed(touchPoint.x, touchPoint.y, game.type_blocks3.getX(), game.type_blocks3.getY(), 150, 150)){ 
			if (game.Settings.sound){game.click.play();} 
			game.Settings.typeBlock = 2;
			return true;
		}
		else {
			return false;
		}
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
