package com.pelsavik.gamesblocks.coloredBlocks;

/**
 * A grid cell: x is the column, y the row of coloredBlocksWorld.mas.
 */
public class myPoint {
	public int x, y;

	public myPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
