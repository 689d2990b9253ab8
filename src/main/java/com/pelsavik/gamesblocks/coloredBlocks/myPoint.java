package com.pelsavik.gamesblocks.coloredBlocks;

public class myPoint {
	public int x, y;
}
