package com.pelsavik.gamesblocks.icicles2;

import com.badlogic.gdx.Screen;
import com.pelsavik.gamesblocks.gamesBlocks;
import com.pelsavik.gamesblocks.lines.linesScreenResults;

/**
 * Top-ten table for Bricks 2 (game.Settings.icicl2), with Clear; BACK returns to menuIcicles2.
 */
public class icicles2ScreenResults extends linesScreenResults {
	public icicles2ScreenResults(final gamesBlocks gam) {
		super(gam, gam.Settings.icicl2);
	}

	@Override
	protected Screen menu() {
		return new menuIcicles2(game);
	}
}
