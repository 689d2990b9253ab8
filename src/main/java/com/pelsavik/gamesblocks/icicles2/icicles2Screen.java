/*
 * Runs one libGDX screen of a block-clearing game on a fixed 800x1280 camera. It draws an 11x12
 * grid of 64-pixel blocks from world.mas4 and a bottom row from world.mas_tmp, and it reads taps.
 * render clears the screen, draws the background and title, then acts on state. Start reveals rows
 * one by one, Running draws the board and adds ice on a timer, Animation plays slide or drop
 * offsets after a move, and GameOver shows the score and an OK button. touchUp passes taps to
 * world.next and switches to Animation when world.step is set. BACK or OK opens menuIcicles2 and
 * disposes this screen.
 */
package com.pelsavik.gamesblocks.icicles2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.pelsavik.gamesblocks.gamesBlocks;

import java.util.Date;

/**
 * The screen is its own input processor, registered in the constructor, so taps reach touchUp only
 * while it is active.
 */
public class icicles2Screen implements Screen, InputProcessor {
	/**
	 * State moves Start to Running in drawStartAnimation, Running to Animation in touchUp,
	 * Animation back to Running in drawAnimation, and Running to GameOver in render.
	 */
	enum GameState {
		Start,
		Running,
		GameOver,
		Animation;
	}

	GameState state;
	private OrthographicCamera camera;
	icicles2World world;
	private Sprite ice[];
	private TextureAtlas  imgBlocks;
	Sprite sprite_panel;
	/**
	 * Counts the level increments already applied to time_step; drawGame raises it by one per
	 * frame until it equals world.level.
	 */
	int temp_level = 1;
	/**
	 * time_step is the number of milliseconds between added ice, lowered by dTime per level with a
	 * floor of 1000. For example, level 4 gives 4000-3*500=2500, and level 7 or above gives 1000.
	 */
	long time_step = 4000, game_time1;
	int dTime = 500;
	/**
	 * forStartAnym is the number of rows revealed by the start animation, and delay counts frames
	 * within one stage.
	 */
	int forStartAnym = 1, delay;
	/**
	 * Holds the time in milliseconds at which Animation began, then is reused for the elapsed
	 * duration once the slides end.
	 */
	long startAnym =0;
	boolean animating = false;
	int dropSpeed = 0;

	final gamesBlocks game;
	public icicles2Screen(final gamesBlocks gam) {
		this.game = gam;
		state = GameState.Start;
        this.camera = new OrthographicCamera();
        // With yDown false the origin is bottom-left, and every coordinate in this class is in
        // this 800x1280 space whatever the device size.
        camera.setToOrtho(false, 800, 1280);
        world = new icicles2World(game);
        loadSource();
        game.sprite_btn3.setPosition(144,384);
    	game.printRedEn60.setColor(Color.RED);
    	delay = 0;
    	// Ads stay shown while this screen is active; dispose hides them.
    	this.game.application.showAds(true);
    	Gdx.input.setInputProcessor(this);
 	}
	void loadSource(){
        // Each block style has its own atlas, and all three use the same region names.
        switch (game.Settings.typeBlock){
	        case 0: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas")); break;
	        case 1: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas")); break;
	        case 2: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas")); break;
	        }
        // The order matters: world colour values 0 to 4 index these sprites directly, and index 5
        // is the gray block.
        ice = new Sprite[6];
        ice[0] = imgBlocks.createSprite("b_red");
        ice[1] = imgBlocks.createSprite("b_blue");
        ice[2] = imgBlocks.createSprite("b_green");
        ice[3] = imgBlocks.createSprite("b_yellow");
        ice[4] = imgBlocks.createSprite("b_lilac");
        ice[5] = imgBlocks.createSprite("b_gray");
        for(int i = 0; i < 6; i++)
        	ice[i].setSize(64, 64);

        // The panel is a copy of sprite_btn2, so resizing it leaves the shared sprite unchanged.
        sprite_panel = new Sprite(game.sprite_btn2);
        sprite_panel.setSize(800, 100);
	}
	/**
	 * Besides drawing, this runs the game's side effects each Running frame: it catches time_step
	 * up to the level and adds ice when the timer expires.
	 */
	public void drawGame(){
		for(int i = 0; i < 11; i++) {
			for(int j = 0; j < 12; j++){
				if(world.mas4[i][j].exist) {
					if(world.mas4[i][j].gray){
						ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
						ice[5].draw(game.batch);
					}else{
						ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
						ice[world.mas4[i][j].color].draw(game.batch);
					}
				}
			}
		}
		// The preview row is drawn from index 10 down to 0, 65 px apart, so index 10 sits at x=42
		// and index 0 at x=692; -1 marks an empty slot.
		int cc = 42;
		for(int i = 10; i >= 0; i--){
			if(world.mas_tmp[i] > -1){
				ice[world.mas_tmp[i]].setPosition(cc, 40);
				ice[world.mas_tmp[i]].draw(game.batch);
			}
			cc += 65;
		}
		// Only one level step is applied per frame, so a jump of two levels is absorbed over two
		// frames.
		if(temp_level != world.level){
			temp_level++;
			time_step = time_step - dTime;
			if(time_step < 1000)
				time_step = 1000;
		}
		switch (game.Settings.lng) {
			case 0: //En
				game.printBlueEn50.setColor(Color.BLUE);
				game.printBlueEn50.draw(game.batch, "Level:", 42, 1070);
				game.printBlueEn50.setColor(Color.RED);
				break;
			case 1: //Ru
				game.printBlueRu50.setColor(Color.BLUE);
				game.printBlueRu50.draw(game.batch, "Уровень:", 42, 1083);
				game.printBlueRu50.setColor(Color.RED);
				break;
			case 2: //Es
				game.printBlueEn50.setColor(Color.BLUE);
				game.printBlueEn50.draw(game.batch, "Nivel:", 42, 1070);
				game.printBlueEn50.setColor(Color.RED);
				break;
		}
		game.printRedEn50.setColor(Color.RED);
		game.printRedEn50.draw(game.batch, String.valueOf(world.level), 285, 1070);
		world.date = new Date();
		game_time1 = world.date.getTime();
		// Once at least time_step ms have passed since world.game_time, the timer restarts from
		// now and new ice is added.
		if(game_time1 - world.game_time >= time_step) {
			world.game_time = game_time1;
			world.add_new_ice();
		}
		// Right-aligns the score at about 30 px per digit with an 80 px margin; score 1234 gives
		// 800-120-80=600.
		int x_text = 800 - (String.valueOf(world.score_game)).length() * 30 -80;
		game.printRedEn50.draw(game.batch, String.valueOf(world.score_game), x_text, 1070);
	}
	void drawGameOverUI(){
		drawGame();
    	game.sprite_btn3.draw(game.batch);
    	game.sprite_btn3.draw(game.batch);
    	game.sprite_btn3.draw(game.batch);

		// Centres the score at about 36 px per digit; score 250 gives (800-108)/2=346.
		int x_text = (800 - (String.valueOf(world.score_game)).length() * 36)/2;
		if(world.record){
			switch (game.Settings.lng) {
				case 0: //En
					game.printRedEn74.draw(game.batch, "Record!", 260, 835);
					game.printBlueEn74.draw(game.batch, "Your result", 205, 700);
					break;
				case 1: //Ru
					game.printRedRu74.draw(game.batch, "Рекорд!", 257, 850);
					game.printBlueRu74.draw(game.batch, "Ваш", 322, 770);
					game.printBlueRu74.draw(game.batch, "результат", 217, 705);
					break;
				case 2: //Es
					game.printRedEn74.draw(game.batch, "Record!", 260, 835);
					game.printBlueEn74.draw(game.batch, "Su resultado", 175, 700);
					break;
			}
			game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x_text, 590);
		}else{
			switch (game.Settings.lng) {
				case 0: //En
					game.printBlueEn74.draw(game.batch, "Your result", 205, 750);
					break;
				case 1: //Ru
					game.printBlueRu74.draw(game.batch, "Ваш", 322, 825);
					game.printBlueRu74.draw(game.batch, "результат", 217, 760);
					break;
				case 2: //Es
					game.printBlueEn74.draw(game.batch, "Su resultado", 175, 750);
					break;
			}
		    game.printRedEn60.draw(game.batch, Integer.toString(world.score_game), x_text, 625);
		}
    	// touchUp checks the tap region for this label at x 351–488, y 386–483.
    	game.printBlueEn74.draw(game.batch, "OK", 340, 500);
	}
	void drawStartAnimation(){
		// Each stage lasts six frames: five frames raise delay from 0 to 5, and the sixth resets
		// it. Stages reveal rows from the bottom (j = 11) upward, up to five rows.
		if(delay > 4){
			delay = 0;
			forStartAnym++;
			// After the fifth stage the game starts and the ice timer restarts from now, so the
			// reveal time is not counted.
			if(forStartAnym > 5){
				state = GameState.Running;
				world.date = new Date();
				world.game_time = world.date.getTime();
				return;
			}
		}else{
			delay++;
		}
		
		for(int i = 0; i < 11; i++) {
			// Draws rows 11 down to 12-forStartAnym; forStartAnym=3 shows rows 11, 10 and 9.
			for(int j = 11 ; j > 11 - forStartAnym; j--){
				if(world.mas4[i][j].exist) {
					ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
					ice[world.mas4[i][j].color].draw(game.batch);
				}
			}
		}
	}
	/**
	 * Has two phases chosen by world.step. animating is reset each frame and set again while any
	 * cell still has an offset, which keeps the state at Animation.
	 */
	void drawAnimation(){
		animating = false;
		if(!world.step){
			for(int i = 0; i < 11; i++) {
				for(int j = 0; j < 12; j++){
					if(world.mas4[i][j].exist) {
						// A dx of -1 means no pending slide. Otherwise the block is drawn at x-dx
						// and dx moves 5 px toward 0 per frame, e.g. 20, 15, 10, 5, 0, then -1. dx
						// reaches 0 only if it is a multiple of 5.
						if(world.mas4[i][j].dx != -1){
							animating = true;
							if(world.mas4[i][j].dx > 0) {
								ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
								ice[world.mas4[i][j].color].draw(game.batch);
								if (world.mas4[i][j].dx != 0){
									world.mas4[i][j].dx -= 5;
								}else{
									world.mas4[i][j].dx = -1;
								}
							} else {
								ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x - world.mas4[i][j].dx, world.mas4[i][j].y);
								ice[world.mas4[i][j].color].draw(game.batch);
								if (world.mas4[i][j].dx != 0){
									world.mas4[i][j].dx += 5;
								}else{
									world.mas4[i][j].dx = -1;
								}
							}
						} else {
							ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
							ice[world.mas4[i][j].color].draw(game.batch);
						}	
					}
				}
			}
			// startAnym becomes the elapsed milliseconds and pushes game_time forward, so time
			// spent animating does not count toward the next ice. For example, entering at 10000
			// and finishing at 10600 adds 600.
			if(!animating){
				// shift the ice timer by the time spent animating
				world.date = new Date();
				startAnym = world.date.getTime() - startAnym;
				world.game_time += startAnym;
				// The level rises at most once per finished move, when the score passes
				// score_game_tmp, which then grows by upLevel.
				if(world.score_game > world.score_game_tmp){
					world.score_game_tmp += world.upLevel;
					world.level ++;
				}
				world.step = false;
				state = GameState.Running;
			}
		}else{
			// Walks the grid from the last column and bottom row backward. A dy offset draws the
			// block above its target and lowers it 5 px per frame until dy reaches 0, then dy is
			// set to -1.
			for(int i = 10; i >= 0; i--) {
				for(int j = 11; j >= 0; j--){
					if(world.mas4[i][j].exist) {
						if(world.mas4[i][j].dy != -1){
							animating = true;
							ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y + world.mas4[i][j].dy);
							ice[world.mas4[i][j].color].draw(game.batch);
							if (world.mas4[i][j].dy != 0){
								world.mas4[i][j].dy -= 5;
							}else{
								world.mas4[i][j].dy = -1;
							}
						} else {
							ice[world.mas4[i][j].color].setPosition(world.mas4[i][j].x, world.mas4[i][j].y);
							ice[world.mas4[i][j].color].draw(game.batch);
						}
					}else if(world.mas4[i][j].gray1){
						animating = true;
						// The speed depends on the cell position and always lands between 8 and 25
						// px per frame. For example, i=0,j=0 gives 45, then 30, then 20, and
						// i=10,j=11 gives 3+5=8.
						dropSpeed = Math.abs(45 - (i*2+j*2));
						if(dropSpeed < 10)
							dropSpeed += 5;
						if(dropSpeed > 35)
							dropSpeed -= 15;
						if(dropSpeed > 25)
							dropSpeed -= 10;

						world.mas4[i][j].dy -= dropSpeed;
						ice[5].setPosition(world.mas4[i][j].x, world.mas4[i][j].dy);
						ice[5].draw(game.batch);
						// Below -80 a 64-pixel block is fully off-screen, so the fall ends and the
						// flag is cleared.
						if(world.mas4[i][j].dy < -80){
							world.mas4[i][j].dy = -1;
							world.mas4[i][j].gray1 = false;
						}
					}
				}
			}
			// The state stays Animation, so the following frames run the slide branch for any dx
			// offsets then set.
			if(!animating){
				world.step = false;
				world.shift_centr_shift();
			}
		}

		
		int cc = 42;
		for(int i = 10; i >= 0; i--){
			if(world.mas_tmp[i] > -1){
				ice[world.mas_tmp[i]].setPosition(cc, 40);
				ice[world.mas_tmp[i]].draw(game.batch);
			}
			cc += 65;
		}
	
		
		// No timer check is made here, so no ice is added during animation.
		switch (game.Settings.lng) {
		case 0: //En
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Level:", 42, 1070);
			game.printBlueEn50.setColor(Color.RED);
			break;
		case 1: //Ru
			game.printBlueRu50.setColor(Color.BLUE);
			game.printBlueRu50.draw(game.batch, "Уровень:", 42, 1083);
			game.printBlueRu50.setColor(Color.RED);
			break;
		case 2: //Es
			game.printBlueEn50.setColor(Color.BLUE);
			game.printBlueEn50.draw(game.batch, "Nivel:", 42, 1070);
			game.printBlueEn50.setColor(Color.RED);
			break;
		}
		game.printRedEn50.setColor(Color.RED);
		game.printRedEn50.draw(game.batch, String.valueOf(world.level), 285, 1070);
		int x_text = 800 - (String.valueOf(world.score_game)).length() * 30 -80;
		game.printRedEn50.draw(game.batch, String.valueOf(world.score_game), x_text, 1070);
	}
	@Override
	public void render(float delta) {
		 	Gdx.gl.glClearColor(1, 1, 1, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        camera.update();
	        game.batch.setProjectionMatrix(camera.combined);
	        game.batch.begin();
	        // The full-screen background sprites are drawn with blending off, and blending is
	        // turned back on for the panels, text and blocks.
	        game.batch.disableBlending();
            game.sprite.draw(game.batch);
            game.sprite2.draw(game.batch);
	        game.batch.enableBlending();
	        sprite_panel.setPosition(0, 1000);
	        sprite_panel.draw(game.batch);
	        sprite_panel.setPosition(0, 20);
	        sprite_panel.draw(game.batch);
			switch (game.Settings.lng) {
				case 0: //En
					game.printRedEn74.setColor(Color.BLUE);
					game.printRedEn74.draw(game.batch, "Bricks 2", 250, 1260);
					game.printRedEn74.setColor(Color.RED);
					break;
				case 1: //Ru
					game.printRedRu74.setColor(Color.BLUE);
					game.printRedRu74.draw(game.batch, "Кубики 2", 230, 1275);
					game.printRedRu74.setColor(Color.RED);
					break;
				case 2: //Es
					game.printRedEn74.setColor(Color.BLUE);
					game.printRedEn74.draw(game.batch, "Ladrillos 2", 210, 1260);
					game.printRedEn74.setColor(Color.RED);
					break;
			}
	        switch(state){
	        case Start:
	        	drawStartAnimation();
	        	break;
	        case Running:
	        	// Game over is noticed while Running, and the state switches in the same frame, so
	        	// the sound plays once.
	        	if(world.gameOver){
	        		if(game.Settings.sound) {game.gameOver1.play();}
	        		state = GameState.GameOver;
	        		drawGameOverUI();
	        	}else{
	        		drawGame();
	        	}
	        	break;
	        case Animation:
	        	drawAnimation();
	        	break;
	        case GameOver:
	        	drawGameOverUI();
	        	break;
	        }
	        game.batch.end();
	        
	        // Waits until BACK is released so the menu doesn't see the same press, then switches
	        // screens and disposes this one.
	        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
	        	while (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
	        	game.setScreen(new menuIcicles2(game));
                this.dispose();
	        }
	}
	@Override
	public void resize(int width, int height) {}
	@Override
	public void show() {}
	@Override
	public void hide() {}
	@Override
	public void pause() {}
	@Override
	public void resume() {
		// Settings are saved again whenever the app resumes.
		game.Settings.saveSettings();
	}
	@Override
	public void dispose() {
		game.application.showAds(false);
		imgBlocks.dispose();
		game.Settings.saveSettings();
		game.printRedEn60.setColor(Color.BLUE);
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
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if(state == GameState.Running ){
			Vector3 touchPos = new Vector3();
	    	   touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
	    	   camera.unproject(touchPos);
	    	   world.next(touchPos.x, touchPos.y);
	    	   // world.step set by next marks a move that needs animating; the start time is kept
	    	   // so the ice timer can be shifted later.
	    	   if(world.step){
	    		   state = GameState.Animation;
					world.date = new Date();
					startAnym = world.date.getTime();
	    	   }
		}
		if(state == GameState.GameOver ){
			Vector3 touchPos = new Vector3();
	    	   touchPos.set(Gdx.input.getX(),Gdx.input.getY(),0);
	    	   camera.unproject(touchPos);
	    	   String izv;
	    	   // On a record, a tap inside x 273–526, y 141–394 builds a message with the score in
	    	   // the current language, and the tap is not consumed.
	    	   if(world.record && pressed(touchPos.x, touchPos.y, 272, 140, 256, 256)){
					switch (game.Settings.lng) {
						case 0: //En
							izv = "I scored " + world.score_game + " points in the game " + "\"Icicles 2\"!";
							break;
						case 1: //Ru
							izv = "Мой результат " + world.score_game + " в игре " + "\"Льдинки 2\"!";
							break;
						case 2: //Es
							izv = "Marque " + world.score_game + " puntos en el juego " + "\"Carambanos 2\"!";
							break;
					}
					return false;
	    	   }else{
				// A tap on the OK box plays the click, opens the menu and disposes this screen.
				if(pressed(touchPos.x, touchPos.y, 350, 385, 140, 100)) {
					if (this.game.Settings.sound) {
						this.game.click.play();
					}
					this.game.application.showAds3(true);

					this.game.application.showAds3(false);
					game.setScreen(new menuIcicles2(game));
					this.dispose();
					return true;
				}
	    	}
		}
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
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
	 * Bounds are strict and trimmed by one pixel; with x1=350 and w=140 only 350<x<489 counts.
	 */
	public boolean pressed(float x, float y, float x1,float  y1,float  w, float h){
		if( x > x1 && x < x1 + w - 1 && y > (y1) && y < (y1) + h - 1){
			return true;
		}else{
			return false;
		}
	}
}
