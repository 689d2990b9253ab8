package com.pelsavik.gamesblocks.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.MainMenuScreen;

public class LinesTest extends Driver {
	linesWorld world;

	void play() {
		assertTrue(open(3) instanceof menuLines);
		tap(400, 660);
		world = ((linesScreen) screen()).world;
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

	static void drop(linesWorld w, int k, int i, int j) {
		w.next(150 + (k - 1) * 250, 128, (byte) 1);
		w.next(50 + j * 50, 290 + i * 50, (byte) 2);
		w.next(50 + j * 50, 290 + i * 50, (byte) 3);
	}

	@Test
	public void dragsAPieceOntoTheBoardAndScoresItsCells() {
		play();
		int cells = 0;
		for (blocks r[] : world.mas1) for (blocks b : r) if (b.color > 0) cells++;
		dragTo(1, 7, 7);
		assertFalse(world.filling_mas[0]);
		assertEquals(-1, world.item);
		assertEquals(cells, world.score);
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				assertEquals(world.mas1[i][j].color, world.mas[5 + i][5 + j].color);
	}

	@Test
	public void aFullRowBlinksAndClears() {
		play();
		shape(world.mas1, 1, 2, 2);
		for (int j = 0; j < world.N; j++) if (j != 7) world.mas[7][j].color = 2;
		dragTo(1, 7, 7);
		linesScreen s = (linesScreen) screen();
		assertEquals(linesScreen.GameState.Animation, s.state);
		assertTrue(world.mas[7][0].del && world.mas[7][7].del && world.mas[7][7].color == 1);
		assertEquals(1 + 10, world.score);
		frames(20);
		assertEquals(linesScreen.GameState.Running, s.state);
		for (int j = 0; j < world.N; j++) assertFalse(world.mas[7][j].del || world.mas[7][j].color > 0);
	}

	@Test
	public void gameOverPutsTheScoreInResultsWhichClearResets() throws Exception {
		play();
		// Two holes a row, side by side along the diagonal: no line is full and no 2x2 fits.
		for (int i = 0; i < world.N; i++)
			for (int j = 0; j < world.N; j++)
				world.mas[i][j].color = (byte) (j == i || j == (i + 1) % world.N ? 0 : 1);
		shape(world.mas1, 3, 2, 2);
		shape(world.mas2, 9, 2, 2, 2, 3, 3, 2, 3, 3);
		shape(world.mas3, 9, 2, 2, 2, 3, 3, 2, 3, 3);
		dragTo(1, 7, 7);
		assertTrue(world.gameOver && world.record);
		assertEquals(linesScreen.GameState.GameOver, ((linesScreen) screen()).state);
		tap(420, 430);
		assertTrue(screen() instanceof menuLines);
		tap(400, 510);
		assertTrue(screen() instanceof linesScreenResults);
		assertEquals(1, game.Settings.lines.best[0]);
		assertEquals("name", game.Settings.lines.bestName[0]);
		tap(400, 160);
		assertEquals(0, game.Settings.lines.best[0]);
		assertEquals("Best result", game.Settings.lines.bestName[0]);
		back();
		assertTrue(screen() instanceof menuLines);
	}

	@Test
	public void helpAndBackLeadHomeFromEveryScreen() throws Exception {
		play();
		back();
		assertTrue(screen() instanceof menuLines);
		tap(400, 360);
		assertTrue(screen() instanceof linesScreenHelp);
		back();
		assertTrue(screen() instanceof menuLines);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void aPieceLandsOnlyWhollyOnEmptyCells() {
		linesWorld w = new linesWorld(game);
		shape(w.mas1, 1, 2, 2);
		shape(w.mas2, 5, 2, 1, 2, 2, 2, 3);
		w.mas[7][7].color = 2;
		drop(w, 1, 7, 7); // filled cell
		drop(w, 1, 7, -1); // off the board
		drop(w, 2, 3, 14); // one cell over the right edge
		assertTrue(w.filling_mas[0] && w.filling_mas[1]);
		assertEquals(0, w.score);
		assertEquals(-1, w.item);
		drop(w, 1, 0, 0);
		drop(w, 2, 3, 13);
		assertEquals(1, w.mas[0][0].color);
		assertEquals(5, w.mas[3][14].color);
		assertEquals(4, w.score);
	}

	@Test
	public void aRowAndAColumnClearTogetherAndFreeRoomForTheRest() {
		linesWorld w = new linesWorld(game);
		// Full but for holes on the other diagonal and the middle cell.
		for (int i = 0; i < w.N; i++)
			for (int j = 0; j < w.N; j++)
				w.mas[i][j].color = (byte) (j == 14 - i ? 0 : 2);
		shape(w.mas1, 1, 2, 2);
		shape(w.mas2, 5, 2, 1, 2, 2, 2, 3);
		shape(w.mas3, 5, 2, 1, 2, 2, 2, 3);
		drop(w, 1, 7, 7);
		for (int n = 0; n < w.N; n++) assertTrue(w.mas[7][n].del && w.mas[n][7].del);
		assertFalse(w.mas[3][3].del || w.mas[3][11].del);
		assertEquals(1 + 20, w.score);
		assertTrue(w.anym1);
		assertFalse(w.gameOver); // the three-cell pieces fit only in the row being cleared
	}

	@Test
	public void threeNewPiecesComeAfterTheThirdIsPlaced() {
		linesWorld w = new linesWorld(game);
		shape(w.mas1, 1, 2, 2);
		shape(w.mas2, 1, 2, 2);
		shape(w.mas3, 1, 2, 2);
		drop(w, 1, 1, 1);
		drop(w, 2, 1, 5);
		assertFalse(w.filling_mas[0] || w.filling_mas[1]);
		drop(w, 3, 1, 9);
		assertTrue(w.filling_mas[0] && w.filling_mas[1] && w.filling_mas[2]);
		assertEquals(3, w.score);
		assertFalse(w.gameOver);
	}
}
