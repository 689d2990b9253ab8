/*
 * Stores progress for 128 levels as unlock flags plus a page index; clear() relocks all levels
 * except level 0.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

public class coloredBlocksSettings {
 	public int count = 128;
	public boolean[] onlock;
	public int[] x;
	public int[] y;
	public int index;

 	public coloredBlocksSettings() {
		onlock = new boolean[count];
		x = new int[count];
		y = new int[count];
 		index = 1;
	}
	
	public void clear() {
		for(int i=0;i<count;i++) onlock[i] = false;
		onlock[0] = true;
		index = 1;
	}
}
