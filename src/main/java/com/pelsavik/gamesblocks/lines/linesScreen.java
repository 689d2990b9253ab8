/*
 * A libGDX screen for a block-placing lines game. It draws the board grid `world.mas` and up to
 * three piece grids `mas1`..`mas3`, and runs a small state machine: Start, then Running, with
 * Animation or GameOver after it. Touches are mapped to world coordinates and passed to
 * `world.next` with a phase code: 1 for down, 2 for drag, 3 for up. `linesWorld` owns the grid
 * data; this screen reads it, and at the end of the removal blink it clears the cells the world
 * marked for deletion. The Back key or the game-over OK button returns to `menuLines` and disposes
 * this screen.
 */
package com.pelsavik.gamesblocks.lines;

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

/**
 * The class is both the screen and its own input processor; the constructor registers it with
 * `Gdx.input`.
 */
public class linesScreen implements Screen, InputProcessor {
	
	final gamesBlocks game;
	/**
	 * Start lasts a single frame, because `drawStartAnimation` switches straight to Running.
	 */
	GameState state;
	private OrthographicCamera camera; 
	linesWorld world;
	int delay;
	private TextureAtlas imgBlocks;
	/**
	 * Sprites are indexed by a cell's color code 0..10; index 10 (dark gray) is only the blink
	 * frame of the removal animation.
	 */
	private Sprite[] blocks;
	/**
	 * Scratch value holding the left x of the centered score text.
	 */
	int x;
	
	enum GameState {
	        Start,
	        Running,
	        GameOver,
	        Animation
	}	
	
	/**
	 * The camera uses a fixed 800x1280 y-up space; all drawing coordinates and unprojected touches
	 * are in these units.
	 */
	public linesScreen(gamesBlocks gam){
		this.game = gam;
		this.state = GameState.Start;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 1280);		
		world = new linesWorld(game);
		loadSource();
		// The shared font is turned red here; `dispose` sets it back to blue.
		this.game.printRedEn60.setColor(Color.RED);
		delay = 0;
		this.game.sprite_btn3.setPosition(144, 384);
		Gdx.input.setInputProcessor(this);
		this.game.application.showAds(true);
		this.game.application.showAds3(false);


	}
	/**
	 * `typeBlock` must be 0, 1 or 2. Any other value leaves `imgBlocks` null, so the first
	 * `createSprite` throws NullPointerException.
	 */
	void loadSource(){
		switch(game.Settings.typeBlock) {
		case 0: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType1.atlas")); break;
		case 1: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType2.atlas")); break;
		case 2: imgBlocks = new TextureAtlas(Gdx.files.internal("data/games/imgType3.atlas")); break;
		}
		// The array order matches the color codes stored in the world cells.
		blocks = new Sprite[11];
		blocks[0] = imgBlocks.createSprite("b_gray");
		blocks[1] = imgBlocks.createSprite("b_blue");
		blocks[2] = imgBlocks.createSprite("b_green");
		blocks[3] = imgBlocks.createSprite("b_light_blue");
		blocks[4] = imgBlocks.createSprite("b_light_green");
		blocks[5] = imgBlocks.createSprite("b_red");
		blocks[6] = imgBlocks.createSprite("b_lilac");
		blocks[7] = imgBlocks.createSprite("b_orange");
		blocks[8] = imgBlocks.createSprite("b_pink");
		blocks[9] = imgBlocks.createSprite("b_yellow");		
		blocks[10] = imgBlocks.createSprite("b_dark_gray");		
		// Every block is scaled to 50x50 units whatever its atlas size.
		for(int i=0; i<11; i++){
			blocks[i].setSize(50, 50);		
		}		
	}		
	
	/**
	 * The score is centered at about 30 units per digit; for example score 1234 gives 4*30=120, so
	 * x=(800-120)/2=340.
	 */
	public void drawGame(){//main game screen
        x = String.valueOf(world.score).length();
        x = x * 30;
        x = (800-(x))/2;
        game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120);
        // Every board cell is drawn, including color 0, so empty cells show as gray blocks.
        for(int i=0; i<world.N; i++){
            for(int j=0; j<world.N; j++){            	
    			blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
    			blocks[world.mas[i][j].color].draw(game.batch);                
            }
        }           
        // `filling_mas[k]` says whether slot k+1 holds a piece. Only cells with color>0 are drawn.
        // The piece whose number equals `world.item` is drawn at its dragged `dx`,`dy` instead of
        // its resting `x`,`y`.
        if(world.filling_mas[0]==true){
        	for(int i=0; i<world.CN; i++){
                for(int j=0; j<world.CN; j++){
                	if(world.mas1[i][j].color>0){
                		if(world.item == 1)blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
                    	else blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
        		    	blocks[world.mas1[i][j].color].draw(game.batch);  
                	}
                }
        	}
        }
        if(world.filling_mas[1]==true){
        	for(int i=0; i<world.CN; i++){
                for(int j=0; j<world.CN; j++){
                	if(world.mas2[i][j].color>0){
                		if(world.item == 2)blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
                    	else blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
        		    	blocks[world.mas2[i][j].color].draw(game.batch);                		
                	}
                }
        	}
        }
        if(world.filling_mas[2]==true){
        	for(int i=0; i<world.CN; i++){
                for(int j=0; j<world.CN; j++){
                	if(world.mas3[i][j].color>0){
                		if(world.item == 3)blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
                    	else blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
        		    	blocks[world.mas3[i][j].color].draw(game.batch);                		
                	}
                }
        	}
        }
	}
	/**
	 * The board stays visible under the result. The score is centered at 36 units per digit, so 3
	 * digits give X=(800-108)/2=346. A record shifts the lines up to make room for the "Record!"
	 * heading.
	 */
	void drawGameOverUI(){//Game Over screen    	
    	drawGame();
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);
        game.sprite_btn3.draw(game.batch);        
        int nnn = String.valueOf(world.score).length();
        nnn = nnn * 36;
        int X= (800-(nnn))/2;
        if(world.record){
			switch(game.Settings.lng) {
			case 0://English
				game.printRedEn74.draw(game.batch, "Record!", 260, 835);
				game.printBlueEn74.draw(game.batch, "Your result", 205, 700);
				break;
			case 1://Russian
				game.printRedRu74.draw(game.batch, "Рекорд!", 257, 850);
				game.printBlueRu74.draw(game.batch, "Ваш", 322, 770);
				game.printBlueRu74.draw(game.batch, "результат", 217, 705);
				break;
			case 2://Espanol
				game.printRedEn74.draw(game.batch, "Record!", 260, 835);
				game.printBlueEn74.draw(game.batch, "Su resultado", 175, 700);
				break;
			}
			game.printRedEn60.draw(game.batch, Integer.toString(world.score), X, 590);
		}
		else{
			switch(game.Settings.lng) {
		    case 0://English
			      game.printBlueEn74.draw(game.batch, "Your result", 205, 750);
			      break;
			case 1://Russian
				game.printBlueRu74.draw(game.batch, "Ваш", 322, 825);
				game.printBlueRu74.draw(game.batch, "результат", 217, 760);
				break;
			case 2://Espanol
				game.printBlueEn74.draw(game.batch, "Su resultado", 175, 750);
				break;
			}
			game.printRedEn60.draw(game.batch, Integer.toString(world.score), X, 625);
		}
		// The label sits near the hit box that `touchUp` tests for OK.
		game.printBlueEn74.draw(game.batch, "OK", 340, 500);
    }
	void drawStartAnimation(){
		state = GameState.Running;
	}
	
	int temp_level = 1;
	long time_step = 4000;
	int dTime = 500;
	long game_time1 = 0;
	/**
	 * `forAnym` counts the frames of the removal blink from 20 down to 0, one step per rendered
	 * frame.
	 */
	int forAnym = 20;
	long startAnym = 0;
	boolean frameDone = false;

	void drawAnimation(){
	    x = String.valueOf(world.score).length();
	    x = x * 30;
	    x = (800-(x))/2;
	    game.printRedEn50.draw(game.batch, String.valueOf(world.score), x, 1120);
	    for(int i=0; i<world.N; i++){
	        for(int j=0; j<world.N; j++){
	            if(world.mas[i][j].del){
	            	// Frames 20-17, 12-9 and 4-1 show the real color, while 16-13 and 8-5 show
	            	// dark gray, so marked cells flash twice.
	            	if(forAnym == 20 || forAnym == 19 || forAnym == 18 || forAnym == 17 || forAnym == 12 || forAnym == 11 || forAnym == 10 || forAnym == 9 ||forAnym == 4 ||forAnym == 3 ||forAnym == 2 ||forAnym == 1){
	        			blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
	        			blocks[world.mas[i][j].color].draw(game.batch);   
            		}
	            	else{
	            		blocks[10].setPosition(world.mas[i][j].x, world.mas[i][j].y);
	            		blocks[10].draw(game.batch);
	            	}
	                
	            }
	            else{
	    			blocks[world.mas[i][j].color].setPosition(world.mas[i][j].x, world.mas[i][j].y);
        			blocks[world.mas[i][j].color].draw(game.batch);                	   
        		}
	        }
	    }           
		// After 20 calls the counter reaches 0 and the removal is applied.
		forAnym--;
		if(forAnym <= 0){
	        // Cells marked `del` become empty: color 0 and not filling. Resetting `world.anym1`
	        // stops `render` from forcing Animation again on the next frame.
	        for(int i=0; i<world.N; i++){
	            for(int j=0; j<world.N; j++){
	                if(world.mas[i][j].del){
	                	world.mas[i][j].del = false;
	                	world.mas[i][j].filling = false;
	                	world.mas[i][j].color = 0;
	                }
	            }
	        }
	        forAnym = 20;
	        state = GameState.Running;
	        world.anym1 = false;
		}
	    frameDone = false;
	    // Pieces are drawn after the board, the same way as in `drawGame`, so they stay visible
	    // during the blink.
	    if(world.filling_mas[0]==true){
	    	for(int i=0; i<world.CN; i++){
	            for(int j=0; j<world.CN; j++){
	            	if(world.mas1[i][j].color>0){
	            		if(world.item == 1)blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].dx, world.mas1[i][j].dy);
	                	else blocks[world.mas1[i][j].color].setPosition(world.mas1[i][j].x, world.mas1[i][j].y);
	    		    	blocks[world.mas1[i][j].color].draw(game.batch);   
	            	}
	            }
	    	}
	    }
	    if(world.filling_mas[1]==true){
	    	for(int i=0; i<world.CN; i++){
	            for(int j=0; j<world.CN; j++){
	            	if(world.mas2[i][j].color>0){
	            		if(world.item == 2)blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].dx, world.mas2[i][j].dy);
	                	else blocks[world.mas2[i][j].color].setPosition(world.mas2[i][j].x, world.mas2[i][j].y);
	    		    	blocks[world.mas2[i][j].color].draw(game.batch);                		
	            	}
	            }
	    	}
	    }
	    if(world.filling_mas[2]==true){
	    	for(int i=0; i<world.CN; i++){
	            for(int j=0; j<world.CN; j++){
	            	if(world.mas3[i][j].color>0){
	            		if(world.item == 3)blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].dx, world.mas3[i][j].dy);
	                	else blocks[world.mas3[i][j].color].setPosition(world.mas3[i][j].x, world.mas3[i][j].y);
	    		    	blocks[world.mas3[i][j].color].draw(game.batch);                		
	            	}
	            }
	    	}
	    }
    }

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// The background sprites are drawn with blending off, as opaque quads; blending is turned
		// back on for text and blocks.
		game.batch.disableBlending();
		game.sprite.draw(game.batch);
		game.sprite2.draw(game.batch);
		game.batch.enableBlending();
		// The title borrows the red font and tints it blue, then restores red because other text
		// expects red.
		switch(game.Settings.lng) { //Title
		case 0://English
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Lines", 301, 1260);
			game.printRedEn74.setColor(Color.RED);
			break;
		case 1://Russian
			game.printRedRu74.setColor(Color.BLUE);
			game.printRedRu74.draw(game.batch, "Линии", 285, 1275);
			game.printRedRu74.setColor(Color.RED);
			break;
		case 2://Espanol
			game.printRedEn74.setColor(Color.BLUE);
			game.printRedEn74.draw(game.batch, "Lineas", 288, 1260);
			game.printRedEn74.setColor(Color.RED);
			break;
		}
		// `anym1` forces Animation whatever the current state, before the switch runs.
		if(world.anym1)
			this.state = GameState.Animation;
		switch (state) {
		case Start:
			drawStartAnimation();
			break;
		case Running:
			// The game-over sound plays once, because the state moves to GameOver in the same
			// frame.
			if(world.gameOver){
				if(game.Settings.sound)game.gameOver1.play();
				state = GameState.GameOver;
				drawGameOverUI();
			}
			else{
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
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			while (Gdx.input.isKeyPressed(Input.Keys.BACK)){};
			game.setScreen(new menuLines(game));
			dispose();
		}
	}
	@Override
	public void pause() {
		// Settings are saved on pause, since the app may be killed while in the background.
		game.Settings.saveSettings();
	}
	@Override
	public void dispose() {
		// Frees the atlas this screen created, hides ads, saves settings and restores the shared
		// font color.
		game.application.showAds(false);
		imgBlocks.dispose();
		game.Settings.saveSettings();
		game.printRedEn60.setColor(Color.BLUE);
	}
	@Override
	public void hide() {
		
	}
	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void resume() {
		
	}
	@Override
	public void show() {
	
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
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches are ignored outside Running. The position is read from `Gdx.input` rather than
		// the arguments and unprojected into camera space; phase 1 marks touch-down.
		if(state==GameState.Running){
			Vector3 v3 = new Vector3();
	        v3.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	        camera.unproject(v3);
	        world.next(v3.x, v3.y, (byte) 1);
		}
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Phase 3 passes the release point to the world, for example to drop a dragged piece.
		if(state==GameState.Running){
			Vector3 v3 = new Vector3();
	        v3.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	        camera.unproject(v3);
	        world.next(v3.x, v3.y, (byte) 3);
		}
		else if(state==GameState.GameOver){
			Vector3 v3 = new Vector3();
	        v3.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	        camera.unproject(v3);
	        // OK hit box: 350<x<489 and 385<y<484 in camera units.
	        if(pressed(v3.x, v3.y, 350, 385, 140,100)) {
				 if(game.Settings.sound)game.click.play();
				 game.application.showAds3(true);
			     game.setScreen(new menuLines(game));
			     dispose(); 
			     // Returning true marks the event handled after leaving the screen.
			     return true;
			 }
		}		
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Drags are forwarded whenever a piece is selected (`item` != -1), whatever the state;
		// phase 2 updates the drag position.
		if(world.item != -1){
			Vector3 v3 = new Vector3();
	        v3.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	        camera.unproject(v3);
	        world.next(v3.x, v3.y, (byte) 2);
		}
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
	    * The bounds are strict on both sides, so a box at rx=350 with w=140 accepts only
	    * 350<x<489; the edge points return false.
	    */
	   public boolean pressed(float x, float y, float rx, float ry, float w,float h) {
			if(x>rx && x<(rx+w-1) && y>ry && y<(ry+h-1))
				return true;
			else
				return false;
		}
}
