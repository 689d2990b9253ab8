package com.pelsavik.gamesblocks.Icicles;

import com.pelsavik.gamesblocks.gamesBlocks;
import com.pelsavik.gamesblocks.ice;

public class iciclesWorld {
	public ice mas4[][];
	public int mas_tmp[];
	public int type_game;
	public int score_game, score_step;
	public boolean step, gameOver, record;

	public iciclesWorld(gamesBlocks game) {
	}

	public void next(float x, float y) {
	}

	public void shift_right_standart() {
	}

	public void shift_right_shift() {
	}

	public void add_new_ice() {
	}

	public boolean find_next_step() {
		return false;
	}
}
