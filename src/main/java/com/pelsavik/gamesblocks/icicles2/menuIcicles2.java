package com.pelsavik.gamesblocks.icicles2;

import com.badlogic.gdx.ScreenAdapter;
import com.pelsavik.gamesblocks.gamesBlocks;

public class menuIcicles2 extends ScreenAdapter {
	public menuIcicles2(gamesBlocks game) {
	}
}
