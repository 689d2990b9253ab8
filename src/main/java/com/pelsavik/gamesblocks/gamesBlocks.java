/*
 * Owns every asset the screens share: the sprite batch, the settings object, background and menu
 * sprites, bitmap fonts and sounds. create builds them all once and then opens the main menu.
 * Screens reach the assets through the public fields of the instance passed to them, and they
 * reposition or recolor them as needed. render forwards to Game so the current screen draws, and
 * dispose frees the resources create allocated.
 */
package com.pelsavik.gamesblocks;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class gamesBlocks extends Game {
	
	/**
	 * Stays null when the no-argument constructor is used.
	 */
	public IActivityRequestHandler application;	
	public SpriteBatch batch;
	/**
	 * Created in create, so screens can use it only after create has run.
	 */
	public SettingsGames Settings;
	public BitmapFont printBlueRu50;
	public BitmapFont printRedRu74;
	public BitmapFont printBlueRu74;
	
	public BitmapFont printBlueEn50;
	public BitmapFont printRedEn50;
	public BitmapFont printBlueEn74;
	
	public BitmapFont printBlueRu32;
	public BitmapFont printBlueEn32;
	
	public BitmapFont printRedEn74;

	/**
	 * Both language-name fonts start out blue; SettingsScreen turns them red while it is open.
	 */
	public BitmapFont printRedRu60;
	public BitmapFont printRedEn60;

	public SettingsGames coloredBlocks;

	public Sound ice1;
	public Sound ice2;
	public Sound hop1;
	public Sound click;
	public Sound click2;
	public Sound iceStart1;
	public Sound gameOver1;

	public Sprite sprite;
	public Sprite sprite2;
	/**
	 * Kept as fields so dispose can free them; screens draw the sprites made from them.
	 */
	private Texture background1;
	private Texture background2;

	/**
	 * All menu sprites below are regions of this atlas, so disposing the atlas frees their
	 * texture.
	 */
	private TextureAtlas imgMenu;
	public Sprite sprite_logo;
	public Sprite sprite_ball1;
	public Sprite sprite_ball2;
	
	public Sprite sprite_game1;
	public Sprite sprite_game2;
	public Sprite sprite_game3;
	public Sprite sprite_game4;
	public Sprite sprite_game5;
	public Sprite sprite_btn2;
	public Sprite sprite_btn3;
	public Sprite sprite_btn4;
	public Sprite spBtn3;
	public Sprite spPrompt;
	public Sprite spPromptPress;
	
	public Sprite ru;
	public Sprite ru_sm;
	
	public Sprite sp;
	public Sprite sp_sm;
	
	public Sprite uk;
	public Sprite uk_sm;
	
	public Sprite left;
	public Sprite right;
	public Sprite sprite_sound_on;
	public Sprite sprite_sound_off;
	
	public Sprite type_blocks1;
	public Sprite type_blocks1sm;

	public Sprite type_blocks2;
	public Sprite type_blocks2sm;

	public Sprite type_blocks3;
	public Sprite type_blocks3sm;
	
	public Sprite btn_lock;
	public Sprite btn_onLock;

	/**
	 * Leaves application null, so no orientation request is made.
	 */
	public gamesBlocks() {
		
	}

	public gamesBlocks(final IActivityRequestHandler application){
		this.application = application;
		// Requests orientation 0 from the platform as soon as the game is constructed, before
		// create runs.
		this.application.changeOrient(0);
	}
	
	@Override
	public void create() {
		batch = new SpriteBatch();
		Settings = new SettingsGames();
		
		// для фона
		background1 = new Texture(Gdx.files.internal("data/background1.png"));
		background2 = new Texture(Gdx.files.internal("data/background2.png"));
		
		// Linear filtering smooths the backgrounds when the camera scales the 800x1280 world to
		// the device.
		background1.setFilter(TextureFilter.Linear, TextureFilter.Linear);	
		background2.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		//  фон игры 
		TextureRegion bg1 = new TextureRegion(background1, 0, 0, 800, 1024);	
		TextureRegion bg2 = new TextureRegion(background2, 0, 0, 800, 256);		

		// The two regions stack into one 800x1280 backdrop: bg1 is 1024 high and placed at y 256,
		// bg2 is 256 high and placed at y 0, and 256 + 1024 = 1280.
		sprite = new Sprite(bg1);
		sprite2 = new Sprite(bg2);
		
		sprite.setPosition(0,256);
		sprite2.setPosition(0,0);
		
		imgMenu = new TextureAtlas(Gdx.files.internal("data/imgMenu.atlas"));

		sprite_logo = imgMenu.createSprite("logo");
		sprite_ball1 = imgMenu.createSprite("ball1");
		sprite_ball2 = imgMenu.createSprite("ball2");
		sprite_game1 = imgMenu.createSprite("m_block");
		sprite_game2 = imgMenu.createSprite("m_line");
		sprite_game3 = imgMenu.createSprite("m_three");
		sprite_game4 = imgMenu.createSprite("m_bricks");
		sprite_game5 = imgMenu.createSprite("m_bricks2");
		sprite_btn2 = imgMenu.createSprite("btn1");
		sprite_btn3 = imgMenu.createSprite("btn3");
		// btn1 and btn3 are each loaded twice; createSprite returns a new Sprite each time, so the
		// copies can be sized and placed independently, as sprite_btn2 and spBtn3 are below.
		sprite_btn4 = imgMenu.createSprite("btn1");
		spBtn3 = imgMenu.createSprite("btn3");
		
		ru = imgMenu.createSprite("ru");
		ru_sm = imgMenu.createSprite("ru_sm");
		
		sp = imgMenu.createSprite("sp");
		sp_sm = imgMenu.createSprite("sp_sm");
		
		uk = imgMenu.createSprite("uk");
		uk_sm = imgMenu.createSprite("uk_sm");
		
		left = imgMenu.createSprite("btn_toLeft");
		right = imgMenu.createSprite("btn_toRight");
		
		sprite_sound_on = imgMenu.createSprite("s_soundON");
		sprite_sound_off = imgMenu.createSprite("s_soundOFF");
		
		type_blocks1 = imgMenu.createSprite("type_blocks1");
		type_blocks1sm = imgMenu.createSprite("type_blocks1sm");
		
		type_blocks2 = imgMenu.createSprite("type_blocks2");
		type_blocks2sm = imgMenu.createSprite("type_blocks2sm");

		type_blocks3 = imgMenu.createSprite("type_blocks3");
		type_blocks3sm = imgMenu.createSprite("type_blocks3sm");
		
		btn_lock = imgMenu.createSprite("btn_lock");
		btn_onLock = imgMenu.createSprite("btn_onLock");
		
		spPromptPress = imgMenu.createSprite("btn11");
		spPrompt = imgMenu.createSprite("btn22");

		//  Позиции спрайтов
		sprite_logo.setPosition(336, 1050);
		// Only some sprites get a layout here; the others are positioned by the screens that use
		// them.
		sprite_btn2.setSize(512, 128);
		
		spPrompt.setPosition(622, 1025);
		spPromptPress.setPosition(622, 1025);
		
		spBtn3.setSize(300, 300);
		spBtn3.setPosition(250, 230);
		
		printBlueRu50 = new BitmapFont(Gdx.files.internal("data/font/ruBlue50.fnt"),
				Gdx.files.internal("data/font/ruBlue50.png"), false);	
		printBlueRu50.setColor(Color.BLUE);
		
		printBlueEn50 = new BitmapFont(Gdx.files.internal("data/font/enBlue50.fnt"),
				Gdx.files.internal("data/font/enBlue50.png"), false);
		printBlueEn50.setColor(Color.BLUE);

		// The red 74 fonts get no setColor, so they draw with the default white tint and the
		// colors baked into their glyph images.
		printRedRu74 = new BitmapFont(Gdx.files.internal("data/font/ruRed74.fnt"),
				Gdx.files.internal("data/font/ruRed74.png"), false);
		
		printRedEn74 = new BitmapFont(Gdx.files.internal("data/font/enRed74.fnt"),
				Gdx.files.internal("data/font/enRed74.png"), false);

		printBlueRu32 = new BitmapFont(Gdx.files.internal("data/font/ruBlue32.fnt"),
				Gdx.files.internal("data/font/ruBlue32.png"), false);	
		printBlueRu32.setColor(Color.BLUE);
		
		printBlueEn32 = new BitmapFont(Gdx.files.internal("data/font/enBlue32.fnt"),
				Gdx.files.internal("data/font/enBlue32.png"), false);
		printBlueEn32.setColor(Color.BLUE);


		// Название Языка 
		printRedRu60 = new BitmapFont(Gdx.files.internal("data/font/ruRed60.fnt"),
				Gdx.files.internal("data/font/ruRed60.png"), false);	
		printRedRu60.setColor(Color.BLUE);
		
		printRedEn50 = new BitmapFont(Gdx.files.internal("data/font/enRed50.fnt"),
				Gdx.files.internal("data/font/enRed50.png"), false);
		printRedEn50.setColor(Color.RED);
		
		printBlueEn74 = new BitmapFont(Gdx.files.internal("data/font/enBlue74.fnt"),
						Gdx.files.internal("data/font/enBlue74.png"), false);
		printBlueEn74.setColor(Color.BLUE);
		
		printBlueRu74 = new BitmapFont(Gdx.files.internal("data/font/ruBlue74.fnt"),
								Gdx.files.internal("data/font/ruBlue74.png"), false);
		printBlueRu74.setColor(Color.BLUE);
		
		// Название Языка 
		printRedEn60 = new BitmapFont(Gdx.files.internal("data/font/enRed60.fnt"),
						Gdx.files.internal("data/font/enRed60.png"), false);	
		printRedEn60.setColor(Color.BLUE);
		
		// Short effect sounds; click is the one SettingsScreen plays on every accepted touch while
		// sound is on.
		ice1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/ice1.mp3"));
		ice2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/ice2.mp3"));
		hop1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/hop1.mp3"));
		click = Gdx.audio.newSound(Gdx.files.internal("data/sound/click.mp3"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("data/sound/click2.mp3"));
		
        iceStart1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/iceStart1.mp3"));
        gameOver1 = Gdx.audio.newSound(Gdx.files.internal("data/sound/gameOver1.mp3"));
        
		// The main menu is opened last, after every field it may use has been assigned.
		setScreen(new MainMenuScreen(this));
	}

	public void dispose() {
		// Frees the batch, atlas, fonts, background textures and sounds; sprites cut from the
		// atlas need no disposal of their own.
		batch.dispose();
		imgMenu.dispose();
		printBlueRu50.dispose();
		printBlueRu32.dispose();
		printRedRu74.dispose();
		printRedRu60.dispose();
		
		printBlueEn50.dispose();
		printRedEn50.dispose();
		
		printRedEn74.dispose();
		printRedEn60.dispose();

		printBlueRu74.dispose();
		printBlueEn74.dispose();
		
		printBlueEn32.dispose();
		
		background1.dispose();
		background2.dispose();

		ice1.dispose();
		ice2.dispose();
		hop1.dispose();
		
		click.dispose();
		click2.dispose();
		iceStart1.dispose();
		gameOver1.dispose();
	}
	
	public void render() {
		// Game.render draws the current screen; without this call no screen would render.
		super.render();
	}

	public void resize(int width, int height) {
	}

	public void pause() {
	}

	public void resume() {
	}
}
