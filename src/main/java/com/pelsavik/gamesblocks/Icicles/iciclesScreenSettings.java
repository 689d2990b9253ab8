package com.pelsavik.gamesblocks.Icicles;

import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.gamesblocks.gamesBlocks;

public class iciclesScreenSettings extends ScreenAdapter {
	public iciclesScreenSettings(gamesBlocks game) {
	}
}
