/*
 * Exercises iciclesWorld's rules directly, without the screen, on grids built by hand. grid()
 * makes a fresh world and empties every cell, put() sets one block, and tapCell() turns a row and
 * column into the pixel centre of that cell, so each test controls the exact layout. In these
 * tests mas4 is indexed [row][column] with row 0 at the bottom. The last test checks the counts,
 * averages and best scores kept per game mode in iciclesSettings.
 */
package com.pelsavik.gamesblocks.Icicles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.ice;

public class IciclesRulesTest extends Driver {
	iciclesWorld w;

	// An empty grid, then the given cells of one row: colour 0..4, or 5 for gray.
	ice[][] grid(int type) {
		// A fresh world each call, so tests do not share a grid.
		w = new iciclesWorld(game);
		// The mode is set before any cell is filled.
		w.type_game = type;
		for (ice[] row : w.mas4)
			for (ice c : row) c.exist = false;
		return w.mas4;
	}

	void put(int i, int j, int c) {
		w.mas4[i][j].exist = true;
		// Colour 5 marks a gray block, matching the grid comment.
		w.mas4[i][j].gray = c == 5;
		w.mas4[i][j].color = c;
	}

	void tapCell(int i, int j) {
		// Centre of cell [i][j]: column j starts at x 10 + 65j and row i at y 125 + 65i, so cell
		// [0][11] is tapped at (757, 157).
		w.next(10 + 65 * j + 32, 125 + 65 * i + 32);
	}

	@Test
	public void aLoneBlockAGrayBlockAndEmptySpaceDoNothing() {
		grid(0);
		put(0, 11, 1);
		put(0, 10, 5);
		put(1, 11, 2);
		put(0, 9, 1);
		tapCell(0, 11);
		tapCell(0, 10);
		tapCell(5, 5);
		// A point 64.5 pixels into column 11 at row 0's height; the asserts require it to change
		// nothing either.
		w.next(10 + 65 * 11 + 64.5f, 157);
		assertFalse(w.step);
		assertEquals(0, w.score_game);
		assertTrue(w.mas4[0][11].exist && w.mas4[0][10].exist && w.mas4[1][11].exist);
		// The two colour 1 blocks in row 0 are split by the gray one, so no move is left; making
		// the gray colour 1 joins them.
		assertFalse(w.find_next_step());
		put(0, 10, 1);
		assertTrue(w.find_next_step());
	}

	@Test
	public void aGroupBreaksTheGrayBlocksItTouchesAndTheBlocksAboveFall() {
		ice m[][] = grid(0);
		put(0, 5, 3);
		put(1, 5, 3);
		put(2, 5, 5);
		put(3, 5, 4);
		put(0, 6, 5);
		put(0, 7, 5);
		put(0, 4, 2);
		put(1, 4, 3);
		// Tapping [0][5] takes the colour 3 group [0][5], [1][5], [1][4]; these three blocks give
		// the 6 points asserted.
		tapCell(0, 5);
		assertTrue(w.step);
		assertEquals(6, w.score_step);
		// The group of three and the grays beside it are gone; the gray one further away stays.
		assertTrue(m[0][4].exist);
		assertFalse(m[1][4].exist || m[0][6].exist);
		assertTrue(m[0][7].exist && m[0][7].gray);
		// Colour 4 fell three rows onto the bottom.
		assertTrue(m[0][5].exist && !m[1][5].exist);
		assertEquals(4, m[0][5].color);
		// The colour 4 block dropped from row 3 to row 0, so its dy is 3 * 65 = 195; a block that
		// did not move keeps dy -1.
		assertEquals(195, m[0][5].dy);
		assertEquals(-1, m[0][4].dy);
		// The broken grays fall away from their own height, drawn by empty cells of their column.
		assertTrue(m[1][5].gray1 && m[0][6].gray1);
		// The gray from row 2 sits at y 125 + 130 = 255, and that height is carried by the emptied
		// cell [1][5].
		assertEquals(125 + 2 * 65, m[1][5].dy);
		assertEquals(125, m[0][6].dy);
	}

	@Test
	public void emptyColumnsCloseUpAndRowsSlideRight() {
		ice m[][] = grid(0);
		put(0, 0, 1);
		put(1, 0, 2);
		put(0, 2, 3);
		put(0, 11, 4);
		w.shift_right_standart();
		assertTrue(m[0][10].exist && m[1][9].exist && m[0][9].exist && m[0][11].exist);
		assertFalse(m[0][0].exist || m[1][0].exist || m[0][2].exist);
		assertEquals(3, m[0][10].color);
		assertEquals(2, m[1][9].color);
		// Column 0 slides to column 9 and column 2 to column 10, so dx is 9 * 65 and 8 * 65.
		assertEquals(9 * 65, m[1][9].dx);
		assertEquals(8 * 65, m[0][10].dx);
		assertEquals(-1, m[0][11].dx);

		m = grid(2);
		put(0, 11, 1);
		put(0, 3, 2);
		put(0, 1, 3);
		put(1, 2, 4);
		// In mode 2 each row slides right on its own: row 0 packs 11, 3, 1 into 11, 10, 9, and row
		// 1 moves its lone block to 11.
		w.shift_right_shift();
		assertTrue(w.step);
		assertEquals(2, m[0][10].color);
		assertEquals(3, m[0][9].color);
		assertEquals(4, m[1][11].color);
		assertEquals(7 * 65, m[0][10].dx);
		assertFalse(m[0][3].exist || m[0][1].exist || m[1][2].exist || m[0][8].exist);
		w.step = false;
		// A second shift finds nothing to move, so step stays false.
		w.shift_right_shift();
		assertFalse(w.step);
	}

	@Test
	public void theFullTrayRisesAsTheBottomRowAndAColumnPushedPastTheTopEndsTheGame() {
		ice m[][] = grid(1);
		put(0, 3, 2);
		put(9, 3, 1);
		// Eleven calls fill the tray from index 11 down to 1 and leave index 0 empty.
		for (int k = 0; k < 11; k++) w.add_new_ice();
		assertEquals(-1, w.mas_tmp[0]);
		assertTrue(w.mas_tmp[1] > -1 && w.mas_tmp[11] > -1 && w.mas_tmp[11] < 5);
		int tray[] = w.mas_tmp.clone();
		w.add_new_ice();
		// The twelfth value is random and never read, so it is taken from the new bottom row
		// before comparing.
		tray[0] = m[0][0].color;
		for (int j = 0; j < 12; j++) {
			assertTrue(m[0][j].exist && !m[0][j].gray);
			assertEquals(tray[j], m[0][j].color);
			assertEquals(-1, w.mas_tmp[j]);
		}
		assertEquals(2, m[1][3].color);
		assertTrue(m[10][3].exist && !m[9][3].exist && !m[1][2].exist);
		assertFalse(w.gameOver);
		// Twelve more rises push column 3, whose block now sits in row 10, past the top.
		for (int k = 0; k < 12; k++) w.add_new_ice();
		assertTrue(w.gameOver);
		assertFalse(w.find_next_step());
	}

	@Test
	public void aRecordOnlyWhenTheModesBestIsBeaten() {
		iciclesSettings s = game.Settings.icicl;
		s.gameMode = 1;
		// Mode 1 gets two games of 10 and 21; the average is (10 + 21) / 2 = 15 in integer
		// division.
		s.addCountGame(10);
		s.addCountGame(21);
		assertArrayEquals(new long[] { 0, 2, 0, 0 }, s.games);
		assertArrayEquals(new long[] { 0, 15, 0, 0 }, s.average);
		assertTrue(s.addScoreGame(21));
		// Equalling the best is not a record.
		assertFalse(s.addScoreGame(21));
		assertFalse(s.addScoreGame(5));
		assertArrayEquals(new long[] { 0, 21, 0, 0 }, s.best);
		s.gameMode = 3;
		// Each mode keeps its own best, so mode 3 records 1 while mode 1 keeps 21.
		assertTrue(s.addScoreGame(1));
		assertEquals(21, s.best[1]);
	}
}
