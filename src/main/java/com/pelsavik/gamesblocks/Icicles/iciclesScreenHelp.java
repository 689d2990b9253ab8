package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.gamesblocks.gamesBlocks;

public class iciclesScreenHelp extends ScreenAdapter {
	public iciclesScreenHelp(gamesBlocks game) {
	}
}
