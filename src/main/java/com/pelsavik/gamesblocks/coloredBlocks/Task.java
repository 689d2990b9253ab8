package com.pelsavik.gamesblocks.coloredBlocks;

import java.util.Random;

/**
 * Builds the stages. Each stage is generated from Random(stage), so it is the same every time.
 */
public class Task {
	static final int[] DX = {1, -1, 0, 0};
	static final int[] DY = {0, 0, 1, -1};

	public blocks[][] getTask(int stage, int w, int h) {
		int[][] level = level(stage, w, h);
		blocks[][] mas = new blocks[w][h];
		for (int j = 0; j < h; j++) {
			for (int i = 0; i < w; i++) {
				mas[i][j] = new blocks(25 + 75 * i, 200 + 75 * j, (byte) Math.max(level[i][j], 0));
				mas[i][j].filling = level[i][j] < 0;
			}
		}
		return mas;
	}

	/**
	 * Layout of a stage: colour c on a cell of piece c, -c on an area cell where piece c belongs,
	 * 0 elsewhere. The area is a rectangle at the top, cut into pieces grown from random seeds;
	 * the pieces lie unturned below and beside it. Every 16 stages add a piece (2 to 9) and the
	 * area grows from 3x3 to 5x5.
	 */
	static int[][] level(int stage, int w, int h) {
		Random r = new Random(stage);
		int k = stage / 16, n = 2 + k, aw = 3 + (k + 1) / 3, ah = 3 + k / 3;
		int ax = r.nextInt(w - aw + 1), ay = h - ah;
		int[] colors = {1, 2, 3, 4, 5, 6, 7, 8, 9};
		for (int i = 8; i > 0; i--) {
			int t = r.nextInt(i + 1), c = colors[i];
			colors[i] = colors[t];
			colors[t] = c;
		}

		// cut the area: n seeds, then each piece grows into free neighbouring cells
		int[][] p = new int[aw][ah];
		for (int c = 0; c < n; ) {
			int i = r.nextInt(aw), j = r.nextInt(ah);
			if (p[i][j] == 0) p[i][j] = colors[c++];
		}
		for (int left = aw * ah - n; left > 0; ) {
			int i = r.nextInt(aw), j = r.nextInt(ah), d = r.nextInt(4);
			int ni = i + DX[d], nj = j + DY[d];
			if (p[i][j] > 0 && ni >= 0 && nj >= 0 && ni < aw && nj < ah && p[ni][nj] == 0) {
				p[ni][nj] = p[i][j];
				left--;
			}
		}

		int[][] level = new int[w][h];
		for (int i = 0; i < aw; i++) {
			for (int j = 0; j < ah; j++) level[ax + i][ay + j] = -p[i][j];
		}
		// lay each piece on free cells off the area, shifted by (qx, qy) from its answer place;
		// the first tries keep a free cell between pieces
		for (int c = 0; c < n; c++) {
			for (int t = 0; t < 2000; t++) {
				int qx = r.nextInt(2 * w) - w, qy = -r.nextInt(h);
				if (fits(level, p, colors[c], ax + qx, ay + qy, t < 1000)) {
					for (int i = 0; i < aw; i++) {
						for (int j = 0; j < ah; j++) {
							if (p[i][j] == colors[c]) level[ax + qx + i][ay + qy + j] = colors[c];
						}
					}
					break;
				}
			}
		}
		return level;
	}

	static boolean fits(int[][] level, int[][] p, int color, int x0, int y0, boolean gap) {
		for (int i = 0; i < p.length; i++) {
			for (int j = 0; j < p[0].length; j++) {
				if (p[i][j] != color) continue;
				int x = x0 + i, y = y0 + j;
				if (x < 0 || y < 0 || x >= level.length || y >= level[0].length || level[x][y] != 0) return false;
				for (int d = 0; gap && d < 4; d++) {
					int nx = x + DX[d], ny = y + DY[d];
					if (nx >= 0 && ny >= 0 && nx < level.length && ny < level[0].length && level[nx][ny] > 0) return false;
				}
			}
		}
		return true;
	}
}
