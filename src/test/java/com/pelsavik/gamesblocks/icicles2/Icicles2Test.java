/*
 * Tests the icicles game on the 11 by 12 grid mas4, where tapping a group of touching
 * same-coloured blocks removes it and scores the square of its size, and rising rows are added on
 * a timer until a column overflows. board() lays out a known pattern, and x() and y() turn cell
 * indices into touch points. The timer is held back by setting game_time to a huge value; tick()
 * sets it to 0 for one frame, so each call runs exactly one timed step. Other tests call world
 * methods such as next, shift_centr_shift and add_new_ice directly.
 */
package com.pelsavik.gamesblocks.icicles2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.MainMenuScreen;

public class Icicles2Test extends Driver {
	// rows 7..11 filled in a checkerboard of colors 1 and 2, so no two neighbours match
	static void board(icicles2World w) {
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++) {
				w.mas4[i][j].exist = j > 6;
				w.mas4[i][j].gray = false;
				w.mas4[i][j].color = (i + j) % 2 + 1;
			}
	}

	// center of the cell of column i, row j
	static float x(int i) {
		// Columns are 65 px wide from x 42, so column 0 is touched at x 74.
		return 42 + i * 65 + 32;
	}

	static float y(int j) {
		// Rows run in reverse: row 11 gets y 202 and row 0 gets y 917.
		return 170 + (11 - j) * 65 + 32;
	}

	/**
	 * The managed-texture count is taken before play, so leaving the game can be checked to free
	 * every texture it made.
	 */
	int textures;

	icicles2Screen play() {
		assertTrue(open(2) instanceof menuIcicles2);
		textures = Texture.getNumManagedTextures();
		tap(400, 664);
		icicles2Screen s = (icicles2Screen) screen();
		// Forty frames let the screen reach Running before the board is replaced.
		frames(40);
		assertEquals(icicles2Screen.GameState.Running, s.state);
		board(s.world);
		s.world.game_time = Long.MAX_VALUE / 2; // the timer waits for tick()
		return s;
	}

	void tick(icicles2World w) {
		// game_time is 0 for exactly one frame, so one timed step runs, and the huge value then
		// holds the timer again.
		w.game_time = 0;
		frames(1);
		w.game_time = Long.MAX_VALUE / 2;
	}

	@Test
	public void playsUntilTheRisingRowsEndTheGame() {
		icicles2Screen s = play();
		icicles2World w = s.world;
		w.mas4[0][11].color = 0;
		w.mas4[1][11].color = 0;
		tap(x(0), y(11));
		// Two blocks score 2 × 2 = 4.
		assertEquals(4, w.score_game);
		frames(40);
		assertEquals(icicles2Screen.GameState.Running, s.state);
		// Blocks above the gap fall, so row 11 is full again and column 0 loses its top block at
		// row 7.
		assertTrue(w.mas4[0][11].exist && w.mas4[1][11].exist && !w.mas4[0][7].exist);

		// Each tick fills mas_tmp one slot further, from index 10 down; the eleventh empties every
		// slot and adds the row, so each column grows at row 6.
		for (int k = 10; k > 0; k--) {
			tick(w);
			assertTrue(w.mas_tmp[k] > -1 && w.mas_tmp[k - 1] == -1);
		}
		assertFalse(w.mas4[5][6].exist);
		tick(w);
		for (int k = 0; k < 11; k++)
			assertEquals(-1, w.mas_tmp[k]);
		assertTrue(w.mas4[5][6].exist && w.mas4[5][11].exist && w.mas4[0][7].exist);

		// Rows keep rising until the game ends; 200 ticks bound the loop.
		for (int n = 0; n < 200 && !w.gameOver; n++) {
			tick(w);
		}
		assertTrue(w.gameOver && w.record);
		frames(2);
		assertEquals(icicles2Screen.GameState.GameOver, s.state);
		// The 4 points from the single move head the results table.
		assertEquals(4, game.Settings.icicl2.best[0]);
		tap(420, 435);
		assertTrue(screen() instanceof menuIcicles2);
		// Returning to the menu leaves the texture count where it was before play.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void resultsShowsClearsAndGoesBack() throws Exception {
		// A score of 50 is put in the table so that Clear has something to remove.
		game.Settings.icicl2.addScoreGame(50);
		open(2);
		tap(400, 514);
		assertTrue(screen() instanceof icicles2ScreenResults);
		tap(400, 164);
		assertEquals(0, game.Settings.icicl2.best[0]);
		assertEquals("Best result", game.Settings.icicl2.bestName[0]);
		back();
		assertTrue(screen() instanceof menuIcicles2);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		// Back on the main menu the back key is no longer caught.
		assertFalse(Gdx.input.isCatchBackKey());
	}

	@Test
	public void rules() {
		icicles2World w = new icicles2World(game);
		board(w);
		// a lone block, a gray block and empty space do nothing
		w.mas4[3][10].gray = true;
		w.mas4[3][10].color = 5;
		w.next(x(4), y(10));
		w.next(x(3), y(10));
		w.next(x(4), y(2));
		// None of the three taps starts a step or scores.
		assertFalse(w.step);
		assertEquals(0, w.score_game);
		assertTrue(w.mas4[4][10].exist && w.mas4[3][10].exist);

		// a group of three breaks the gray block next to it; the gray falls away from its place
		w.mas4[4][10].color = 0;
		w.mas4[4][11].color = 0;
		w.mas4[5][11].color = 0;
		w.next(x(4), y(11));
		assertTrue(w.step);
		// Three blocks score 3 × 3 = 9.
		assertEquals(9, w.score_game);
		assertTrue(w.mas4[3][0].gray1);
		assertEquals(w.mas4[3][10].y, w.mas4[3][0].dy);
		assertFalse(w.mas4[3][7].exist);
		// Each block above a gap gets dy of 65 px per row it falls: one row for (3,10), two for
		// (4,11).
		assertEquals(65, w.mas4[3][10].dy);
		assertFalse(w.mas4[3][10].gray);
		assertEquals(130, w.mas4[4][11].dy);
		assertFalse(w.mas4[2][10].gray1);

		// empty columns close toward the middle
		for (int i = 0; i < 11; i++)
			for (int j = 0; j < 12; j++)
				w.mas4[i][j].exist = j == 11 && (i == 0 || i == 7 || i == 10);
		w.mas4[0][11].dx = w.mas4[7][11].dx = w.mas4[10][11].dx = -1;
		w.shift_centr_shift();
		for (int i = 0; i < 11; i++)
			assertEquals(i == 5 || i == 6 || i == 7, w.mas4[i][11].exist);
		// Columns 0, 7 and 10 move to 5, 6 and 7, and dx is 65 px per column moved with the sign
		// of the move: +325, -65 and -195.
		assertEquals(325, w.mas4[5][11].dx);
		assertEquals(-65, w.mas4[6][11].dx);
		assertEquals(-195, w.mas4[7][11].dx);

		// a full column pushed up ends the game; a score below the table is no record
		for (int k = 0; k < 10; k++)
			game.Settings.icicl2.addScoreGame(100);
		w.mas4[7][0].exist = true;
		// With a block at the top of column 7, eleven calls complete a rising row, which overflows
		// that column and ends the game.
		for (int k = 0; k < 11; k++)
			w.add_new_ice();
		assertTrue(w.gameOver);
		assertFalse(w.record);
		w.add_new_ice();
		// Once the game is over, a further call leaves mas_tmp empty.
		assertEquals(-1, w.mas_tmp[10]);
		assertEquals(100, game.Settings.icicl2.best[9]);
	}

	@Test
	public void levelRisesWithTheScoreAndShortensTheTimer() {
		icicles2Screen s = play();
		icicles2World w = s.world;
		// 195 + 9 = 204 passes the first threshold, so the level becomes 2, the next threshold 400
		// and the timer step 3500.
		w.score_game = 195;
		w.mas4[0][11].color = 0;
		w.mas4[1][11].color = 0;
		w.mas4[2][11].color = 0;
		tap(x(0), y(11));
		frames(40);
		assertEquals(2, w.level);
		assertEquals(400, w.score_game_tmp);
		assertEquals(3500, s.time_step);
		// 204 is below the new threshold: the next move keeps the level
		w.mas4[5][11].color = 0;
		w.mas4[6][11].color = 0;
		tap(x(5), y(11));
		frames(40);
		assertEquals(2, w.level);
	}
}
