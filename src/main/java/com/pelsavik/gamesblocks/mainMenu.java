package com.pelsavik.gamesblocks;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class mainMenu {
	public int newScreen = -1;
	public int activeItem;

	public mainMenu(int x, int y, Sprite btn, Sprite ball1, Sprite ball2, int a, int b, int c, int d, int width, int height, int e) {
	}

	public void addItem(String name, Sprite img, int xTxt) {
	}

	public void setActiveItem(int item) {
	}

	public void drawMenu(SpriteBatch batch, BitmapFont font) {
	}

	public void touchDown(int x, int y, int pointer, int button) {
	}

	public void touchUp(int x, int y, int pointer, int button) {
	}

	public void touchDragged(int x, int y, int pointer) {
	}
}
