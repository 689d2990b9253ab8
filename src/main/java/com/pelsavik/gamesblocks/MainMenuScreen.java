/*
 * Main menu screen that draws the background, logo, a game list, a Settings button and a More
 * games button in a fixed 800x1280 camera space, and turns touches into screen changes. Touch
 * events go to a mainMenu object, which records the choice in its newScreen field. render polls
 * that field each frame and, for values 0 to 5, plays the click, switches to the Settings screen
 * or one of five game menus, and saves the selected item. The More games button is handled here
 * directly and calls the platform through game.application. The constructor registers this screen
 * as the input processor and restores the previously selected item.
 */
package com.pelsavik.gamesblocks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.Icicles.menuIcicles;
import com.pelsavik.gamesblocks.coloredBlocks.menuColoredBlocks;
import com.pelsavik.gamesblocks.icicles2.menuIcicles2;
import com.pelsavik.gamesblocks.lines.menuLines;
import com.pelsavik.gamesblocks.threeColors.menuThreeColors;

public class MainMenuScreen implements Screen, InputProcessor  {
	final gamesBlocks game;
	private OrthographicCamera camera;
	boolean f = false;
	private mainMenu Menu;
	/**
	 * Frame counters that throttle forwarding of touchDown and touchUp to the menu: each is reset
	 * to 0 when an event is forwarded and counts back up to 10 in render.
	 */
	int DelayUp, DelayDown;
	public MainMenuScreen(final gamesBlocks gam) {
		this.game = gam;
		camera = new OrthographicCamera();
		// Virtual 800x1280 coordinates with y pointing up; all positions below are in this space.
		camera.setToOrtho(false, 800, 1280);
		DelayUp = 10; DelayDown = 10;

		game.sprite_btn2.setPosition(144,55);
		game.sprite_btn2.setSize(512,128);
		game.sprite_btn3.setSize(512,512);
		game.sprite_btn4.setSize(350,90);
		game.sprite_btn4.setPosition(225, 180);
		Menu = new mainMenu(144,350, game.sprite_btn3, game.sprite_ball1, game.sprite_ball2, 25, 0, 25, 0, 512, 512, 4);
		// Item labels and their third argument differ per language value 0, 1 or 2; any other
		// value leaves the menu without items.
		switch (game.Settings.lng) {
		case 0:
			Menu.addItem("Bricks",game.sprite_game4, 180);
			Menu.addItem("Bricks 2",game.sprite_game5, 160);
			Menu.addItem("Lines", game.sprite_game2, 189);
			Menu.addItem("Three Colors", game.sprite_game3, 101);
			Menu.addItem("Blocks", game.sprite_game1,172);
			break;
		case 1:		
			Menu.addItem("Кубики",game.sprite_game4, 167); 
			Menu.addItem("Кубики 2",game.sprite_game5, 148);
			Menu.addItem("Линии", game.sprite_game2, 180);
			Menu.addItem("Три цвета", game.sprite_game3, 132);
			Menu.addItem("Блоки", game.sprite_game1,177);
			break;
		case 2:		Menu.addItem("Ladrillos",game.sprite_game4, 150);
					Menu.addItem("Ladrillos 2",game.sprite_game5, 133);
					Menu.addItem("Lineas", game.sprite_game2, 177);
					Menu.addItem("Tres colores", game.sprite_game3, 105);
					Menu.addItem("Bloques", game.sprite_game1,157);
			break;
		}

		// Restores the item that was selected when the menu was last left, as saved in dispose.
		Menu.setActiveItem(game.Settings.activeItem);
		Gdx.input.setInputProcessor(this);

	}

	@Override
	public void render(float delta) {
		// newScreen is set by the menu and reset to -1 right after handling, so each choice fires
		// once; -1 or any other value falls through and just draws the menu.
		switch (Menu.newScreen) {
		  case 0: 
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  // The back key is caught so the next screen can handle it instead of the app
			  // closing.
			  Gdx.input.setCatchBackKey(true);
				game.setScreen(new SettingsScreen(game));
			  // dispose is called by hand here because setScreen does not dispose the old screen;
			  // it stores activeItem and saves the settings.
			  dispose();
		    break;
		  case 1: 
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  Gdx.input.setCatchBackKey(true);
			  game.setScreen(new menuIcicles(game));
			  // The selected item is stored before dispose stores it again, so the value is the
			  // same either way.
			  game.Settings.activeItem = Menu.activeItem;
			  dispose();
			    break; 
		  case 2: 
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  Gdx.input.setCatchBackKey(true);
			  game.setScreen(new menuIcicles2(game));
			  game.Settings.activeItem = Menu.activeItem;
			  dispose();
			    break; 
		  case 3: 
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  Gdx.input.setCatchBackKey(true);
			  game.setScreen(new menuLines(game));
			  game.Settings.activeItem = Menu.activeItem;
			  dispose();
			    break; 
		  case 4:
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  Gdx.input.setCatchBackKey(true);
			  game.setScreen(new menuThreeColors(game));
			  game.Settings.activeItem = Menu.activeItem;
			  dispose();
			    break; 
		  case 5: 
			  if (game.Settings.sound) if(game.Settings.sound) game.click.play();
			  Menu.newScreen = -1;
			  Gdx.input.setCatchBackKey(true);
			  game.setScreen(new menuColoredBlocks(game));
			  game.Settings.activeItem = Menu.activeItem;
			  dispose();
			    break; 

		}
		// The counters rise once per frame and stop at 10, so after a forwarded touch the next one
		// of the same kind is accepted 10 rendered frames later.
		if (DelayUp < 10) DelayUp++;
		if (DelayDown < 10) DelayDown++;
				
		Gdx.gl.glClearColor(1, 1, 1, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    camera.update();
	    game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
        // Blending is off for the two background sprites, then turned on for the logo, buttons and
        // text, which need transparency.
        game.batch.disableBlending();
        game.sprite.draw(game.batch);		    
        game.sprite2.draw(game.batch);
        game.batch.enableBlending();
        game.sprite_logo.draw(game.batch);
        game.sprite_btn2.draw(game.batch);
        game.printBlueEn50.setColor(Color.BLUE);
        game.sprite_btn4.draw(game.batch);

        // Language 2 reuses the English fonts and the "More games" label, with Spanish title and
        // Settings text.
        switch (game.Settings.lng) {
        case 0:
        	game.printRedEn74.draw(game.batch, "Blocks games", 149, 1025);
			game.printRedEn60.draw(game.batch, "Settings", 280, 143);
            Menu.drawMenu(game.batch, game.printBlueEn50);
			game.printBlueEn50.draw(game.batch, "More games", 255, 245);
			break;
		case 1:

			game.printRedRu74.draw(game.batch, "Цветные блоки", 117, 1050);
			game.printRedRu60.draw(game.batch, "Настройки", 240, 160);
			Menu.drawMenu(game.batch, game.printBlueRu50);
			game.printBlueRu50.draw(game.batch, "Больше игр", 255, 255);
			break;
		case 2:
			game.printRedEn74.draw(game.batch, "Bloques de colores", 57, 1025);
			game.printRedEn60.draw(game.batch, "Ajustes", 295, 143);
            Menu.drawMenu(game.batch, game.printBlueEn50);
			game.printBlueEn50.draw(game.batch, "More games", 255, 245);

			break;
        }

	    game.batch.end();

	}

	@Override
	public void dispose() {
		// Runs on every screen switch from render, so the chosen item survives into saved
		// settings.
		game.Settings.activeItem = Menu.activeItem;
		game.Settings.saveSettings();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Forwarded only if at least 10 frames have passed since the last forwarded touchDown;
		// false is returned so the event is not marked handled.
		if (DelayDown >= 10) { 
			Menu.touchDown(screenX, screenY, pointer, button);
			DelayDown = 0;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (DelayUp >= 10) { 
			DelayUp = 0;
			Menu.touchUp(screenX, screenY, pointer, button);
		}
		// Takes the current pointer position from Gdx.input rather than screenX and screenY, then
		// unprojects it into camera space, which flips y to match the sprite positions. This check
		// runs on every touchUp, even when the throttle skipped the menu.
		Vector3 touch = new Vector3(); 
        touch.set(Gdx.input.getX(), Gdx.input.getY(), 0); 
        camera.unproject(touch);
        if (pressed(touch.x, touch.y, game.sprite_btn4.getX(), game.sprite_btn4.getY(), game.sprite_btn4.getWidth(),game.sprite_btn4.getHeight())) {
  		  	if (game.Settings.sound) if(game.Settings.sound) game.click.play();
  			game.application.showGooglePlay2();
  			return true;
  		}	
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Drags are not throttled and always reach the menu.
		Menu.touchDragged(screenX, screenY, pointer);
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

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}
	@Override
	public void hide() {
	}


	/**
	 * Strict hit test with the far edges shrunk by one: for the More games button at x 225 with
	 * width 350, x must be above 225 and below 574, so points on the edges miss.
	 */
	public boolean pressed(float touch_x, float touch_y, float btn_x, float btn_y, float btn_width, float btn_height) {
		return (touch_x > btn_x && touch_x < btn_x+btn_width-1 && touch_y > btn_y && touch_y < btn_y+btn_height-1);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public void resize(int width, int height) {
	}	

}
