/*
 * Tests the three-colours game, which has the same board, tray and drag helpers as lines, but
 * clears runs of four or more same-coloured cells through the placed cell, along its row or its
 * column. A placed piece leaves its tray slot empty in mas1. The score is 1 for each placed cell
 * plus 1 for each cleared cell, with a cell that lies on both runs counted once. The board is row
 * by col cells, and del marks cells that are about to clear.
 */
package com.pelsavik.gamesblocks.threeColors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.MainMenuScreen;

public class ThreeColorsTest extends Driver {
	threeColorsWorld world;

	void play() {
		assertTrue(open(4) instanceof menuThreeColors);
		tap(400, 660);
		world = ((threeColorsScreen) screen()).world;
	}

	/** Empties piece p, then fills the given [row, column] pairs with colour c. */
	static void shape(blocks p[][], int c, int... cells) {
		for (blocks r[] : p) for (blocks b : r) b.color = 0;
		for (int n = 0; n < cells.length; n += 2) p[cells[n]][cells[n + 1]].color = (byte) c;
	}

	/** Drags piece k by its middle so that its cell [2][2] comes over board cell [i][j]. */
	void dragTo(int k, int i, int j) {
		drag(150 + (k - 1) * 250, 128, 50 + j * 50, 290 + i * 50);
	}

	static void drop(threeColorsWorld w, int k, int i, int j) {
		w.next(150 + (k - 1) * 250, 128, (byte) 1);
		w.next(50 + j * 50, 290 + i * 50, (byte) 2);
		w.next(50 + j * 50, 290 + i * 50, (byte) 3);
	}

	@Test
	public void dragsAPieceOntoTheBoardAndScoresItsCells() {
		play();
		// The piece is copied before the drag, because placing it empties mas1.
		byte piece[][] = new byte[5][5];
		int cells = 0;
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				if ((piece[i][j] = world.mas1[i][j].color) > 0) cells++;
		dragTo(1, 7, 7);
		assertEquals(-1, world.item);
		assertEquals(cells, world.score);
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				assertEquals(piece[i][j], world.mas[5 + i][5 + j].color);
				assertEquals(0, world.mas1[i][j].color);
			}
	}

	@Test
	public void aRunOfFourClearsWhileARunOfThreeStays() {
		play();
		shape(world.mas1, 1, 2, 2);
		// Colour 1 at [7][4] to [7][6] beside the target, and at [8][7] and [9][7] below it.
		for (int j = 4; j < 7; j++) world.mas[7][j].color = 1;
		world.mas[8][7].color = 1;
		world.mas[9][7].color = 1;
		dragTo(1, 7, 7);
		threeColorsScreen s = (threeColorsScreen) screen();
		assertEquals(threeColorsScreen.GameState.Animation, s.state);
		// The row run reaches four and clears: 1 for the placed cell plus 4; the column run of
		// three stays.
		assertEquals(1 + 4, world.score);
		frames(20);
		assertEquals(threeColorsScreen.GameState.Running, s.state);
		for (int j = 4; j < 8; j++) assertFalse(world.mas[7][j].del || world.mas[7][j].color > 0);
		assertTrue(world.mas[8][7].color == 1 && world.mas[9][7].color == 1);
	}

	@Test
	public void gameOverPutsTheScoreInResultsWhichClearResets() throws Exception {
		play();
		// Colours never repeat along a row or column; two holes a row, side by side along the
		// diagonal, so no 2x2 fits.
		for (int i = 0; i < world.row; i++)
			for (int j = 0; j < world.col; j++)
				world.mas[i][j].color = (byte) (j == i || j == (i + 1) % world.col ? 0 : 1 + (i + j) % 3);
		// Piece 1 is a single colour-3 cell whose neighbours differ from it, and the 2x2 pieces
		// fit nowhere, so this drop ends the game.
		shape(world.mas1, 3, 2, 2);
		shape(world.mas2, 2, 2, 2, 2, 3, 3, 2, 3, 3);
		shape(world.mas3, 2, 2, 2, 2, 3, 3, 2, 3, 3);
		dragTo(1, 7, 7);
		assertTrue(world.gameOver && world.record);
		assertEquals(threeColorsScreen.GameState.GameOver, ((threeColorsScreen) screen()).state);
		tap(420, 430);
		assertTrue(screen() instanceof menuThreeColors);
		tap(400, 510);
		assertTrue(screen() instanceof threeColorsScreenResults);
		assertEquals(1, game.Settings.threeColors.best[0]);
		assertEquals("name", game.Settings.threeColors.bestName[0]);
		tap(400, 160);
		assertEquals(0, game.Settings.threeColors.best[0]);
		assertEquals("Best result", game.Settings.threeColors.bestName[0]);
		back();
		assertTrue(screen() instanceof menuThreeColors);
	}

	@Test
	public void helpAndBackLeadHomeFromEveryScreen() throws Exception {
		play();
		back();
		assertTrue(screen() instanceof menuThreeColors);
		tap(400, 360);
		assertTrue(screen() instanceof threeColorsScreenHelp);
		back();
		assertTrue(screen() instanceof menuThreeColors);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void aPieceLandsOnlyWhollyOnEmptyCells() {
		threeColorsWorld w = new threeColorsWorld(game);
		shape(w.mas1, 1, 2, 2);
		shape(w.mas2, 3, 2, 1, 2, 2, 2, 3);
		w.mas[7][7].color = 2;
		drop(w, 1, 7, 7); // filled cell
		drop(w, 1, 7, -1); // off the board
		drop(w, 2, 3, 14); // one cell over the right edge
		// A refused piece stays in its tray slot.
		assertEquals(1, w.mas1[2][2].color);
		assertEquals(0, w.score);
		assertEquals(-1, w.item);
		drop(w, 1, 0, 0);
		drop(w, 2, 3, 13);
		assertEquals(1, w.mas[0][0].color);
		assertEquals(3, w.mas[3][14].color);
		// 1 + 3 placed cells.
		assertEquals(4, w.score);
	}

	@Test
	public void aRowAndAColumnClearTogether() {
		threeColorsWorld w = new threeColorsWorld(game);
		shape(w.mas1, 2, 2, 2);
		// Colour 2 from 3 to 6 along row 7 and column 7 makes runs of five through [7][7] both
		// ways, and the colour 3 at [2][7] ends the column run.
		for (int n = 3; n < 7; n++) {
			w.mas[7][n].color = 2;
			w.mas[n][7].color = 2;
		}
		w.mas[2][7].color = 3;
		drop(w, 1, 7, 7);
		for (int n = 3; n < 8; n++) assertTrue(w.mas[7][n].del && w.mas[n][7].del);
		assertFalse(w.mas[2][7].del);
		// 1 for the placed cell plus 9 cleared: 5 + 5, with [7][7] counted once.
		assertEquals(1 + 9, w.score);
		assertTrue(w.anym1);
	}
}
