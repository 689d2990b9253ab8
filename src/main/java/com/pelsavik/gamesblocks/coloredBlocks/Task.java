package com.pelsavik.gamesblocks.coloredBlocks;

public class Task {
	public blocks[][] getTask(int stage, int w, int h) {
		return null;
	}
}
