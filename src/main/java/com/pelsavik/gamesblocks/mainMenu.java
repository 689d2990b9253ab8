package com.pelsavik.gamesblocks;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Carousel of the games: the active item stands on the button at (x, y), its neighbours to the
 * side; a row of balls under it marks the active one. Touches come in screen pixels (y down).
 */
public class mainMenu {
	/* 0 - настройки, 1..5 - игра, -1 - ничего */
	public int newScreen = -1;
	public int activeItem;

	ArrayList<itemMenu> items = new ArrayList<itemMenu>();
	Sprite btn, ball, ballActive;
	int x, y, width, height;
	/* промежутки между шарами и между блоками */
	int ballSpaceX, ballSpaceY, itemSpaceX, itemSpaceY;
	/* скорость возврата: за кадр сдвиг уменьшается на 1/speed своей величины */
	int speed;
	/* сдвиг карусели от места активного блока */
	int offset;
	float startX;
	boolean dragged;

	public mainMenu(int x, int y, Sprite btn, Sprite ball, Sprite ballActive, int ballSpaceX, int ballSpaceY,
			int itemSpaceX, int itemSpaceY, int width, int height, int speed) {
		this.x = x;
		this.y = y;
		this.btn = btn;
		this.ball = ball;
		this.ballActive = ballActive;
		this.ballSpaceX = ballSpaceX;
		this.ballSpaceY = ballSpaceY;
		this.itemSpaceX = itemSpaceX;
		this.itemSpaceY = itemSpaceY;
		this.width = width;
		this.height = height;
		this.speed = speed;
	}

	public void addItem(String name, Sprite img, int xTxt) {
		itemMenu item = new itemMenu(name, img, x, y + itemSpaceY, xTxt, width, height);
		item.ball_y -= ballSpaceY;
		items.add(item);
		// Balls are centred under the button.
		int step = (int) ball.getWidth() + ballSpaceX;
		int left = x + width / 2 - (items.size() * step - ballSpaceX) / 2;
		for (int i = 0; i < items.size(); i++) items.get(i).update_ball(left + i * step);
		place();
	}

	public void setActiveItem(int item) {
		if (item >= 0 && item < items.size()) activeItem = item;
		offset = 0;
		place();
	}

	void place() {
		for (int i = 0; i < items.size(); i++)
			items.get(i).update(x + (i - activeItem) * (width + itemSpaceX) + offset);
	}

	public void drawMenu(SpriteBatch batch, BitmapFont font) {
		if (!dragged && offset != 0) {
			offset -= offset / speed;
			if (Math.abs(offset) < speed) offset = 0;
			place();
		}
		for (itemMenu item : items) {
			if (item.x > -width && item.x < 800) {
				btn.setPosition(item.x, item.y);
				btn.draw(batch);
				item.img.draw(batch);
				font.draw(batch, item.name, item.xTxt, item.yTxt);
			}
			Sprite b = item == items.get(activeItem) ? ballActive : ball;
			b.setPosition(item.ball_x, item.ball_y);
			b.draw(batch);
		}
	}

	float worldX(int screenX) {
		return screenX * 800f / Gdx.graphics.getWidth();
	}

	float worldY(int screenY) {
		return 1280 - screenY * 1280f / Gdx.graphics.getHeight();
	}

	public void touchDown(int screenX, int screenY, int pointer, int button) {
		startX = worldX(screenX) - offset;
		dragged = false;
	}

	public void touchDragged(int screenX, int screenY, int pointer) {
		int shift = (int) (worldX(screenX) - startX);
		if (Math.abs(shift) > 10) dragged = true;
		if (dragged) {
			offset = shift;
			place();
		}
	}

	public void touchUp(int screenX, int screenY, int pointer, int button) {
		float tx = worldX(screenX), ty = worldY(screenY);
		int old = activeItem;
		if (dragged) {
			dragged = false;
			if (offset < -width / 4 && activeItem < items.size() - 1) activeItem++;
			if (offset > width / 4 && activeItem > 0) activeItem--;
		} else if (items.get(activeItem).pressed(tx, ty)) {
			newScreen = activeItem + 1;
		} else if (tx > x && tx < x + width - 1 && ty > 55 && ty < 55 + 128 - 1) { // кнопка настроек MainMenuScreen
			newScreen = 0;
		} else {
			for (int i = 0; i < items.size(); i++)
				if (items.get(i).pressed_boll(tx, ty)) activeItem = i;
		}
		// The items keep their place on screen and then glide to the new active one.
		offset += (activeItem - old) * (width + itemSpaceX);
	}
}
