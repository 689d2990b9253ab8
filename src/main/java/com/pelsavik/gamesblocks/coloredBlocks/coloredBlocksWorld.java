/*
 * Holds the state of one coloured-blocks level and turns touch actions into piece moves. The board
 * mas is a 10 by 11 grid loaded from Task by placeStain, with each cell holding a piece colour.
 * next() takes action 1 to pick up a piece via touchCrystal1, 2 to drag its cells through dx/dy, 3
 * to drop it through touchCrystal3, check and setMas, and 4 to place it at its answer position.
 * Pick-up must come before drag and drop, because item stays -1 until then. The coordinate fields
 * are scratch values shared by these methods, and isGameOver also updates and saves the game's
 * progress.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

import com.pelsavik.gamesblocks.gamesBlocks;

import java.util.ArrayList;

public class coloredBlocksWorld {
	public boolean gameOver = false;
	int stage = 0;
	final int WORLD_WIDTH = 10;
	final int WORLD_HEIGHT = 11;
	boolean record = false;
	final int WORLD_W = 5;
	final int WORLD_H = 5;
	boolean anym1 = false;
	int mas_X = -1;
	int mas_Y = -1;
	int X = 0;
	int Y = 0;
	/**
	 * Colour of the piece being held, or -1 when none is held.
	 */
	int item = -1;
	/**
	 * Scratch values overwritten by touchCrystal1, check and setMas; case 3 passes x1, y1 as last
	 * written by them.
	 */
	int x,y,xx,yy,dx,dy;
	int x1,x2,y1,y2,xx1,yy1;
	public boolean market = false;
	public boolean prompt = false;
	public boolean showPrompt = false;
	
	gamesBlocks game;
	/**
	 * Board cells indexed [column][row], each with a screen position x,y, a drag position dx,dy, a
	 * colour and a filling flag.
	 */
	blocks mas[][];
	blocks mas1[][];
	blocks mas2[][];
	blocks mas3[][];
	boolean[] filling_mas;
	int score;
	Task T;
	answers A;
	
	public coloredBlocksWorld(gamesBlocks game, int stage) {
		this.game = game;
		this.stage = stage;
		mas = new blocks[WORLD_WIDTH][WORLD_HEIGHT];
		mas1 = new blocks[WORLD_W][WORLD_H];
		mas2 = new blocks[WORLD_W][WORLD_H];
		mas3 = new blocks[WORLD_W][WORLD_H];
		filling_mas = new boolean[3];
		score = 0;
		T = new Task();
		A = new answers();

		placeStain();
	}
	

	public void next(float touchX, float touchY, byte action) {
		switch (action) {

		case 1: // touch down: pick up a piece
			// Pick-up is ignored while a piece is held or the market or hint mode is active.
			if(item == -1 && !market && !prompt) {
				if(touchCrystal1(touchX, touchY)) {
					X = (int)touchX;
					Y = (int)touchY;
					for (int j=0; j < WORLD_HEIGHT; j++) {
						for (int i=0; i < WORLD_WIDTH; i++) {
							if(mas[i][j].color == item) {
								// Cells of the picked piece start their drag position at their
								// board position, so a non-zero dx/dy marks them as moving.
								mas[i][j].dx = mas[i][j].x;
								mas[i][j].dy = mas[i][j].y;
							}
						}
					}
				}
			}
			break;
		case 3: // touch up: drop the piece
			if(item != -1 && !prompt && !market) {
				if(touchCrystal3(x1, y1)) {
					// The piece is committed only when every one of its cells passes check.
					if(check()) {
						setMas();
						gameOver = isGameOver();
					}
				}
				// Drag positions are cleared in every case, so a rejected piece snaps back to its
				// old cells.
				for (int j=0; j < WORLD_HEIGHT; j++) {
					for (int i=0; i < WORLD_WIDTH; i++) {
						if(mas[i][j].color == item) {
							mas[i][j].dx = 0;
							mas[i][j].dy = 0;
						}
					}
				}
			}
			X = 0;
			Y = 0;
			item = -1;
			break;
		case 2: // drag: move the piece
			if(item != -1 && !market && !prompt) {
				// Offsets are taken from the touch start: start X 300 and touch 340 give rX -40,
				// so each cell is drawn 40 pixels further right.
				int rX = X-(int)touchX;
				int rY = Y-(int)touchY;
				for (int j=0; j < WORLD_HEIGHT; j++) {
					for (int i=0; i < WORLD_WIDTH; i++) {
						if(mas[i][j].color == item) {
							mas[i][j].dx = mas[i][j].x-rX;
							mas[i][j].dy = mas[i][j].y-rY;
						}
					}
				}
			}
			break;
		case 4: // hint: place the touched piece at its answer position
			if(touchCrystal1(touchX, touchY)) {
				ArrayList<myPoint> answerPoints = new ArrayList<myPoint>();
				// getAnswer fills the list with the grid cells this piece occupies in the
				// solution.
				A.getAnswer(answerPoints, stage, item);
				boolean otvet = false;
				for(int i=0;i<answerPoints.size();i++) {
					// If any answer cell is already coloured, including by this piece, the level
					// is reloaded, which wipes every placement.
					if(mas[answerPoints.get(i).x][answerPoints.get(i).y].color > 0) {
						otvet = true;
						break;
					}
				}
				if(otvet) placeStain();
				
				for (int j=0; j < WORLD_HEIGHT; j++) {
					for (int i=0; i < WORLD_WIDTH; i++) {
						if(mas[i][j].color == item) {
							mas[i][j].color = 0;
						}
					}
				}
				for(int i=0;i<answerPoints.size();i++) {
					mas[answerPoints.get(i).x][answerPoints.get(i).y].color = (byte)item;
				}
				
				// One hint is used up and saved at once, and the level is then checked for
				// completion.
				game.Settings.prompt--;
				game.Settings.saveSettings();
				prompt = false;
				gameOver = isGameOver();
			}
			else {
				prompt = false;
			}
			X = 0;
			Y = 0;
			item = -1;
			break;
			
		}

	}
	
	/**
	 * Returns at the first 75-pixel cell that contains the touch, sets item only when that cell is
	 * coloured, and resets item to -1 on any miss.
	 */
	private boolean touchCrystal1(float touchX, float touchY) {
		if(item == -1) {
			for (int j=0; j < WORLD_HEIGHT; j++) {
				for (int i=0; i < WORLD_WIDTH; i++) {
					x1 = mas[i][j].x;
					x2 = mas[i][j].x+75;
					y1 = mas[i][j].y;
					y2 = mas[i][j].y+75;

					if(touchX > x1 && touchX < x2 && touchY > y1 && touchY < y2) {
						if(mas[i][j].color > 0) {
							item = mas[i][j].color;
							return true;
						}
						else {
							return false;
						}
					}
				}
			}
		}
		item = -1;
		return false;
	}
	
	/**
	 * Returns true only when every cell with filling set has a colour. It then advances stage,
	 * unlocks the next level and grants a hint on every fifth new unlock. It sets the page index
	 * to stage / 64 + 1, so stage 70 gives page 2. These side effects run on each call that finds
	 * the board full.
	 */
	boolean isGameOver() {
		for (int j=0; j < WORLD_HEIGHT; j++) {
			for (int i=0; i < WORLD_WIDTH; i++) {
				if(mas[i][j].filling && mas[i][j].color == 0) {	return false;	}
			}
		}
		stage++;
		// Guards the 128-entry unlock array after the last level.
		if(stage < game.Settings.coloredBlocks.count) {
			if(game.Settings.coloredBlocks.onlock[stage] == false) {
				game.Settings.coloredBlocks.onlock[stage] = true;
				if(stage % 5 == 0) {
					game.Settings.prompt++;
					showPrompt = true;
				}
			}
		}
		game.Settings.coloredBlocks.index = stage/64 + 1;
		game.Settings.saveSettings();
		return true;

	}
	
	/**
	 * Erases the piece's old cells, then paints each moving cell's colour where its centre lands.
	 * For example, dx 250 and dy 430 give centre 288,468 and cell 3,3. The 38 added is about half
	 * of a 75-pixel cell.
	 */
	void setMas() {
		for (int j=0; j < WORLD_HEIGHT; j++) {
			for (int i=0; i < WORLD_WIDTH; i++) {
				if(mas[i][j].color == item) {
					mas[i][j].color = 0;
				}
			}
		}
		for (int j=0; j < WORLD_HEIGHT; j++) {
			for (int i=0; i < WORLD_WIDTH; i++) {
				if(mas[i][j].dx != 0 && mas[i][j].dy != 0) {
					x = mas[i][j].dx + 38;
					y = mas[i][j].dy + 38;
					xx = (x-25)/75;
					yy = (y-200)/75;
					mas[xx][yy].color = (byte)item;
					mas[i][j].dx = 0;
					mas[i][j].dy = 0;
				}
			}
		}
	}
	
	/**
	 * Accepts the point inside a 755 by 860 pixel box whose corner sits 5 pixels left of and 80
	 * below the first cell.
	 */
	private boolean touchCrystal3(float touchX, float touchY) {
		int left = mas[0][0].x-5;
		int bottom = mas[0][0].y-75-5;

		if(
			(touchX > left && touchX < left+750+5) &&
			(touchY > bottom && touchY < bottom+825+30+5)
		){
			return true;
		} 
		else {
			return false;
		}
	}

	boolean check() {
		for (int j=0; j < WORLD_HEIGHT; j++) {
			for (int i=0; i < WORLD_WIDTH; i++) {
				if(mas[i][j].color > 0 && mas[i][j].color==item) {	
					x = mas[i][j].dx + 38;
					y = mas[i][j].dy + 38;
					x1 = mas[0][0].x;
					x2 = mas[0][0].x+750;
					y2 = mas[0][0].y-75;
					y1 = y2+825+60;
					if(x > x1 && x < x2 && y > y2 && y < y1) {
						// Needed because integer division truncates toward zero: y 150 would give
						// (150 - 200) / 75 = 0, a valid row, instead of a miss.
						if(y-200 < 0) return false;	
						xx = (x-25)/75;
						yy = (y-200)/75;
						if(xx <WORLD_WIDTH && yy <	WORLD_HEIGHT) {
							// A target cell held by another piece rejects the move; empty cells
							// and the piece's own cells are allowed.
							if(mas[xx][yy].color > 0 && mas[xx][yy].color !=item) {	
								return false;
							}
						}
						else {
							return false;
						}
					}
					else {
						return false;
					}
				}
			}
		}

		return true;
	}
	
	/**
	 * Resets record and score and replaces the whole board with a fresh layout for the current
	 * stage.
	 */
	private void placeStain() {
		record = false;
		score = 0;
		
		mas = T.getTask(stage, WORLD_WIDTH, WORLD_HEIGHT);

	}
}
