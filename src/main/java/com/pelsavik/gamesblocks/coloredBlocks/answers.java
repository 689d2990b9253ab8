package com.pelsavik.gamesblocks.coloredBlocks;

import java.util.ArrayList;

/**
 * Answers of the stages: the area cells where each piece belongs, taken from the same layout as
 * Task.
 */
public class answers {
	public void getAnswer(ArrayList<myPoint> list, int stage, int item) {
		int[][] level = Task.level(stage, 10, 11);
		for (int j = 0; j < 11; j++) {
			for (int i = 0; i < 10; i++) {
				if (level[i][j] == -item) list.add(new myPoint(i, j));
			}
		}
	}
}
