package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.gamesblocks.gamesBlocks;

public class iciclesScreenResults extends ScreenAdapter {
	public iciclesScreenResults(gamesBlocks game) {
	}
}
