package com.pelsavik.gamesblocks.icicles2;

import java.util.Date;

import com.pelsavik.gamesblocks.gamesBlocks;
import com.pelsavik.gamesblocks.ice;

public class icicles2World {
	public ice mas4[][];
	public int mas_tmp[];
	public int level = 1;
	public int score_game, score_game_tmp, upLevel;
	public long game_time;
	public Date date;
	public boolean step, gameOver, record;

	public icicles2World(gamesBlocks game) {
	}

	public void next(float x, float y) {
	}

	public void shift_centr_shift() {
	}

	public void add_new_ice() {
	}
}
