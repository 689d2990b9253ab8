package com.pelsavik.gamesblocks.icicles2;

import java.util.Date;
import java.util.Random;

import com.pelsavik.gamesblocks.gamesBlocks;
import com.pelsavik.gamesblocks.ice;

/**
 * Bricks 2: mas4[column][row], 11 columns by 12 rows. Column i lies at x = 42 + i * 65, row j at
 * y = 170 + (11 - j) * 65, so row 11 is the bottom and row 0 the top. Colors 0..4 are the colored
 * blocks and 5 is the gray block (the screen's sprite 5), in mas4 and in mas_tmp alike.
 */
public class icicles2World {
	final gamesBlocks game;
	public ice mas4[][];
	public int mas_tmp[];
	public int level = 1;
	public int score_game, score_game_tmp = 200, upLevel = 200;
	public long game_time;
	public Date date;
	public boolean step, gameOver, record;
	Random random = new Random();

	public icicles2World(gamesBlocks game) {
		this.game = game;
		mas4 = new ice[11][12];
		// the five bottom rows are filled, the rest is empty
		for(int i = 0; i < 11; i++)
			for(int j = 0; j < 12; j++){
				int c = random.nextInt(6);
				mas4[i][j] = new ice(42 + i * 65, 170 + (11 - j) * 65, j > 6, c, c == 5);
			}
		mas_tmp = new int[11];
		for(int i = 0; i < 11; i++)
			mas_tmp[i] = -1;
		date = new Date();
		game_time = date.getTime();
		if (game.Settings.sound) game.iceStart1.play();
	}

	// Removes the tapped group of two or more blocks of one color, breaks the gray blocks next to
	// it and lets the blocks above fall. A lone block, a gray block or empty space does nothing.
	public void next(float x, float y) {
		if(gameOver || x < 42 || y < 170)
			return;
		int i = (int)(x - 42) / 65;
		int j = 11 - (int)(y - 170) / 65;
		if(i > 10 || j < 0 || !mas4[i][j].exist || mas4[i][j].gray)
			return;
		boolean group[][] = new boolean[11][12];
		int n = mark(group, i, j, mas4[i][j].color);
		if(n < 2)
			return;
		int grays[] = new int[11];
		int gray_y[][] = new int[11][12];
		for(i = 0; i < 11; i++)
			for(j = 0; j < 12; j++)
				if(group[i][j])
					mas4[i][j].exist = false;
		for(i = 0; i < 11; i++)
			for(j = 0; j < 12; j++)
				if(mas4[i][j].exist && mas4[i][j].gray && ((i > 0 && group[i-1][j]) || (i < 10 && group[i+1][j])
						|| (j > 0 && group[i][j-1]) || (j < 11 && group[i][j+1]))){
					mas4[i][j].exist = false;
					gray_y[i][grays[i]++] = mas4[i][j].y;
				}
		score_game += n * n;
		if (game.Settings.sound) game.ice1.play();
		boolean broken = false;
		for(i = 0; i < 11; i++){
			if(grays[i] > 0)
				broken = true;
			// the blocks of the column fall to the bottom; dy is the height they fall from
			int w = 11;
			for(j = 11; j >= 0; j--)
				if(mas4[i][j].exist){
					if(w != j){
						move(mas4[i][j], mas4[i][w]);
						mas4[i][w].dy = (w - j) * 65;
					}
					w--;
				}
			// the broken gray blocks fall away from where they were, drawn by the emptied cells
			for(j = 0; j < grays[i]; j++){
				mas4[i][j].gray1 = true;
				mas4[i][j].dy = gray_y[i][j];
			}
		}
		if (broken && game.Settings.sound) game.ice2.play();
		step = true;
	}

	int mark(boolean group[][], int i, int j, int c){
		if(i < 0 || i > 10 || j < 0 || j > 11 || group[i][j] || !mas4[i][j].exist || mas4[i][j].gray || mas4[i][j].color != c)
			return 0;
		group[i][j] = true;
		return 1 + mark(group, i - 1, j, c) + mark(group, i + 1, j, c) + mark(group, i, j - 1, c) + mark(group, i, j + 1, c);
	}

	void move(ice from, ice to){
		to.exist = true;
		to.color = from.color;
		to.gray = from.gray;
		from.exist = false;
	}

	// Empty columns close toward the middle: columns 0..5 pack to the right up to column 5 (dx
	// positive), columns 6..10 pack to the left from column 6 (dx negative).
	public void shift_centr_shift() {
		int w = 5;
		for(int i = 5; i >= 0; i--)
			if(mas4[i][11].exist)
				shift_column(i, w--);
		w = 6;
		for(int i = 6; i < 11; i++)
			if(mas4[i][11].exist)
				shift_column(i, w++);
	}

	void shift_column(int from, int to){
		if(from == to)
			return;
		for(int j = 0; j < 12; j++)
			if(mas4[from][j].exist){
				move(mas4[from][j], mas4[to][j]);
				mas4[to][j].dx = (to - from) * 65;
			}
	}

	// One random block goes into the reserve row, filled from index 10 (drawn on the left) to 0.
	// A full reserve rises into the grid as the bottom row and empties; a column pushed past the
	// top ends the game.
	public void add_new_ice() {
		if(gameOver)
			return;
		int k = 10;
		while(mas_tmp[k] > -1)
			k--;
		mas_tmp[k] = random.nextInt(6);
		if(k > 0)
			return;
		for(int i = 0; i < 11; i++){
			if(mas4[i][0].exist)
				gameOver = true;
			for(int j = 0; j < 11; j++){
				mas4[i][j].exist = mas4[i][j+1].exist;
				mas4[i][j].color = mas4[i][j+1].color;
				mas4[i][j].gray = mas4[i][j+1].gray;
			}
			mas4[i][11].exist = true;
			mas4[i][11].color = mas_tmp[10 - i];
			mas4[i][11].gray = mas_tmp[10 - i] == 5;
		}
		for(int i = 0; i < 11; i++)
			mas_tmp[i] = -1;
		if (game.Settings.sound) game.hop1.play();
		if(gameOver)
			record = game.Settings.icicl2.addScoreGame(score_game) != -1;
	}
}
