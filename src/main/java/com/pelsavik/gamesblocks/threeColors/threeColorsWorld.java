package com.pelsavik.gamesblocks.threeColors;

import com.pelsavik.gamesblocks.gamesBlocks;

public class threeColorsWorld {
	public int N = 10, CN = 5, row = 10, col = 10;
	public blocks mas[][], mas1[][], mas2[][], mas3[][];
	public boolean filling_mas[] = new boolean[3];
	public int item = -1, score;
	public boolean anym1, gameOver, record;

	public threeColorsWorld(gamesBlocks game) {
	}

	public void next(float x, float y, byte phase) {
	}
}
