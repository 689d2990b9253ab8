/*
 * Plays icicles through the real screens via Driver's taps: the menu, a game on a grid set by
 * hand, the results, settings and help screens, and the back key. runUntil renders frames until
 * the screen reaches a state, with a cap, so animations can finish. The checks cover scores, saved
 * settings and the managed texture count after leaving a game.
 */
package com.pelsavik.gamesblocks.Icicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.ice;

public class IciclesScreensTest extends Driver {
	void runUntil(iciclesScreen s, iciclesScreen.GameState state) {
		// At most 300 frames, so a state that never comes fails the assert instead of hanging.
		for (int i = 0; i < 300 && s.state != state; i++) frames(1);
		assertEquals(state, s.state);
	}

	@Test
	public void playsAGameFromTheMenu() {
		assertTrue(open(1) instanceof menuIcicles);
		// The count is noted here so the game screen can be shown to free its textures on exit.
		int textures = Texture.getNumManagedTextures();
		tap(400, 684);
		iciclesScreen s = (iciclesScreen) screen();
		runUntil(s, iciclesScreen.GameState.Running);

		// A checkerboard of colours 0 and 1 has no group; three blocks of colour 2 make one.
		ice m[][] = s.world.mas4;
		// (i + j) % 2 gives a checkerboard with no two neighbours alike.
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++) {
				m[i][j].exist = true;
				m[i][j].gray = false;
				m[i][j].color = (i + j) % 2;
			}
		m[0][0].color = m[0][1].color = m[1][0].color = 2;
		// x 107 is the centre of column 1 and y 157 of row 0, which hits the colour 2 group of
		// three.
		tap(107, 157);
		assertEquals(6, s.world.score_step);
		assertEquals(6, s.world.score_game);
		runUntil(s, iciclesScreen.GameState.Running);
		// Column 0 lost two blocks and column 1 one, so their top cells are now empty.
		assertFalse(m[10][0].exist || m[9][0].exist || m[10][1].exist);
		assertTrue(m[8][0].exist && m[9][1].exist);
		// The block from row 2 of column 0, colour (2 + 0) % 2 = 0, fell to the bottom.
		assertEquals(0, m[0][0].color);

		// Only one pair left: removing it ends the game, which is counted once.
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++) m[i][j].exist = false;
		m[0][10].exist = m[0][11].exist = true;
		m[0][10].color = m[0][11].color = 3;
		// Column 10, row 0: the last pair, after which no move is left.
		tap(692, 157);
		runUntil(s, iciclesScreen.GameState.GameOver);
		// Extra frames after game over must not count the game a second time.
		frames(5);
		assertTrue(s.world.gameOver && s.world.record);
		assertEquals(1, game.Settings.icicl.games[0]);
		assertEquals(8, game.Settings.icicl.best[0]);
		// With a single game, best and average are both the final score of 8.
		assertEquals(8, game.Settings.icicl.average[0]);

		// Tap that leaves the game-over screen for the menu.
		tap(420, 435);
		assertTrue(screen() instanceof menuIcicles);
		assertEquals(textures, Texture.getNumManagedTextures());
		// The games count is also saved in the "Settings" preferences.
		assertEquals(1, Gdx.app.getPreferences("Settings").getLong("icicl.games[0]"));
	}

	@Test
	public void resultsShowInEveryLanguageAndBackReturns() throws Exception {
		open(1);
		tap(400, 534);
		assertTrue(screen() instanceof iciclesScreenResults);
		// Each language is rendered for a couple of frames so its drawing path runs.
		game.Settings.lng = 1;
		frames(2);
		game.Settings.lng = 2;
		frames(2);
		back();
		assertTrue(screen() instanceof menuIcicles);
	}

	@Test
	public void settingsChooseTheModeAndKeepIt() throws Exception {
		open(1);
		tap(400, 384);
		assertTrue(screen() instanceof iciclesScreenSettings);
		// This tap picks mode 2, which must be saved and used by the next game.
		tap(400, 464);
		assertEquals(2, game.Settings.icicl.gameMode);
		back();
		assertTrue(screen() instanceof menuIcicles);
		assertEquals(2, Gdx.app.getPreferences("Settings").getInteger("icicl.gameMode"));
		tap(400, 684);
		assertEquals(2, ((iciclesScreen) screen()).world.type_game);
	}

	@Test
	public void helpShowsAndBackReturns() throws Exception {
		open(1);
		// Opens the help screen from the game menu.
		tap(400, 234);
		assertTrue(screen() instanceof iciclesScreenHelp);
		game.Settings.lng = 1;
		frames(2);
		back();
		assertTrue(screen() instanceof menuIcicles);
	}
}
