/*
 * Holds one menu entry: a box position and size, an image placed inside it, a text anchor and a
 * ball marker, with point-in-box tests for the entry and for the ball.
 */
package com.pelsavik.gamesblocks;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class itemMenu {
	
	/* имя блока */
	String name;
	/* координаты размещения блока*/
	public int x;
	public int y;
	/* текст, координаты */
	public int yTxt;
	public int xTxt;
	/* размеры блока, кнопки*/
	int width;
	int height;
	int ball_x, ball_y;
	Sprite img;
	
	itemMenu(String name, Sprite img, int x, int y, int x_txt, int width, int height){
		
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.img = img;
		this.img.setPosition(this.x + 56, this.y + 64);
		
		ball_y = this.y - 75;
		
		// Text sits 450 above the box (6 * 75) and moves with x in update: going from x 100 to x
		// 150 shifts xTxt by 50.
		yTxt = this.y + (6 * 75);
		xTxt = this.x + x_txt;	
	} 
	
	public void update(int new_x)
	{
		xTxt += new_x - x;
	
		x = new_x;
	
		img.setPosition(x + 56, y + 64);
	}
	
	public void update_ball(int new_x)
	{
		ball_x = new_x;
	}
	
	public boolean pressed(float x0, float y0){		// button 0
		
		if(x0 > x && x0 < x+width-1 && y0 > y && y0 < y+height-1) return true;
			else return false;
	}
	
	public boolean pressed_boll(float x0, float y0){ 	// button 1
		
		// The ball's hit area is a 32-pixel ball padded by 16 on each side.
		if(x0 > ball_x - 16 && x0 < ball_x + 32 + 16-1 && y0 > ball_y - 16 && y0 < ball_y + 32 + 16-1) {
			return true;
		}
			else return false;
	}	
}
