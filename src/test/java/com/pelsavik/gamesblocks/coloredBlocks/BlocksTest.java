/*
 * Tests the coloured-blocks puzzle, in which pieces of colours 1 to 9 on a 10 by 11 grid are slid,
 * unturned, onto the cells marked filling until they match the answers table. Helpers list a
 * piece's cells, turn grid cells into screen centres, and replay a touch gesture straight into
 * coloredBlocksWorld.next. solve moves each piece so that its first cell lands on the first answer
 * cell; a shift of one cell is enough because pieces keep their shape. Some tests go through the
 * menus by taps, and others build worlds directly to check rules, unlocking, hints and all 128
 * levels.
 */
package com.pelsavik.gamesblocks.coloredBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.pelsavik.gamesblocks.Driver;
import com.pelsavik.gamesblocks.MainMenuScreen;
import com.pelsavik.gamesblocks.SettingsGames;

public class BlocksTest extends Driver {

	/** Cells of colour c in scan order (row by row), as answers lists them. */
	static ArrayList<myPoint> cells(blocks[][] mas, int c) {
		ArrayList<myPoint> l = new ArrayList<myPoint>();
		for (int j = 0; j < 11; j++)
			for (int i = 0; i < 10; i++)
				if (mas[i][j].color == c) l.add(new myPoint(i, j));
		return l;
	}

	/**
	 * answers.getAnswer writes the target cells of colour c at this stage into the list it is
	 * given, so a fresh list is filled each time.
	 */
	static ArrayList<myPoint> answer(int stage, int c) {
		ArrayList<myPoint> l = new ArrayList<myPoint>();
		new answers().getAnswer(l, stage, c);
		return l;
	}

	/**
	 * Cells are 75 px wide from x 25, and the middle is 37 px in, so column 2 gives 25 + 150 + 37
	 * = 212; rows start at y 200, so row 0 gives 237.
	 */
	static float cx(int i) { return 25 + 75 * i + 37; }
	static float cy(int j) { return 200 + 75 * j + 37; }

	/** Moves piece c of the world by the grid offset (di, dj) with touch down, drags and up. */
	static void move(coloredBlocksWorld w, int c, int di, int dj) {
		// The grab point is the piece's first cell; the release point is that cell shifted by (di,
		// dj).
		myPoint p = cells(w.mas, c).get(0);
		w.next(cx(p.x), cy(p.y), (byte) 1);
		w.next(cx(p.x + di), cy(p.y + dj), (byte) 2);
		w.next(cx(p.x + di), cy(p.y + dj), (byte) 3);
	}

	static void solve(coloredBlocksWorld w) {
		// Colours missing from the level are skipped; for the rest, the offset from the piece's
		// first cell to its first answer cell is the whole move.
		for (int c = 1; c <= 9; c++) {
			if (cells(w.mas, c).isEmpty()) continue;
			myPoint p = cells(w.mas, c).get(0), a = answer(w.stage, c).get(0);
			move(w, c, a.x - p.x, a.y - p.y);
		}
	}

	coloredBlocksScreen startLevel(int slot) {
		assertTrue(open(5) instanceof menuColoredBlocks);
		tap(400, 664); // Play
		assertTrue(screen() instanceof menuColoredBlocks2);
		// Level buttons sit 89 px apart from x 44 and are tapped 43 px in, so slot 0 is at x 87
		// and slot 1 at x 176.
		tap(44 + 89 * slot + 43, 743);
		// Two frames let the level screen replace the picker before screen() is cast.
		frames(2);
		return (coloredBlocksScreen) screen();
	}

	@Test
	public void playsLevelOneAndOpensLevelTwo() throws Exception {
		coloredBlocksScreen s = startLevel(0);
		assertEquals(0, s.stage);
		assertFalse(game.Settings.coloredBlocks.onlock[1]);
		for (int c = 1; c <= 9; c++) {
			ArrayList<myPoint> piece = cells(s.world.mas, c);
			if (piece.isEmpty()) continue;
			myPoint p = piece.get(0), a = answer(0, c).get(0);
			// Here pieces move by screen drags, so the screen's touch path is covered as well as
			// the world's rules.
			drag(cx(p.x), cy(p.y), cx(a.x), cy(a.y));
			assertEquals(xy(answer(0, c)), xy(cells(s.world.mas, c)));
		}
		assertTrue(s.world.gameOver);
		assertEquals(coloredBlocksScreen.GameState.GameOver, s.state);
		// Winning level 1 unlocks level 2 both in memory and in the saved key
		// coloredBlocks.onlock[1].
		assertTrue(game.Settings.coloredBlocks.onlock[1]);
		assertTrue(Gdx.app.getPreferences("Settings").getBoolean("coloredBlocks.onlock[1]"));

		// After a win the button at y 119 starts the next stage on the same screen.
		tap(400, 119); // Next
		assertEquals(1, s.stage);
		assertFalse(s.world.gameOver);
		back();
		assertTrue(screen() instanceof menuColoredBlocks2);
		tap(44 + 89 + 43, 743); // level 2 is open now
		frames(2);
		assertEquals(1, ((coloredBlocksScreen) screen()).stage);
		back();
		back();
		assertTrue(screen() instanceof menuColoredBlocks);
	}

	@Test
	public void hintPlacesAPieceAndResetRebuilds() throws Exception {
		coloredBlocksScreen s = startLevel(0);
		// The starting hint count is read first, so the test holds whatever count the saved
		// settings begin with.
		int hints = game.Settings.prompt;
		myPoint p = cells(s.world.mas, firstColour(s.world)).get(0);
		int c = s.world.mas[p.x][p.y].color;
		// The hint button arms prompt mode; the next tap on a piece drops it onto its answer, uses
		// one hint and saves the new count.
		tap(622 + 64, 1025 + 64); // hint button
		assertTrue(s.world.prompt);
		tap(cx(p.x), cy(p.y));
		assertFalse(s.world.prompt);
		assertEquals(xy(answer(0, c)), xy(cells(s.world.mas, c)));
		assertEquals(hints - 1, game.Settings.prompt);
		assertEquals(hints - 1, Gdx.app.getPreferences("Settings").getInteger("prompt"));

		tap(400, 119); // Reset
		// Reset rebuilds the level from Task, so the piece returns to its starting cells, and the
		// spent hint is not given back.
		assertEquals(xy(cells(new Task().getTask(0, 10, 11), c)), xy(cells(s.world.mas, c)));
		assertEquals(hints - 1, game.Settings.prompt);
	}

	/**
	 * Lowest colour on the board, or 0 when no piece is left.
	 */
	static int firstColour(coloredBlocksWorld w) {
		for (int c = 1; c <= 9; c++) if (!cells(w.mas, c).isEmpty()) return c;
		return 0;
	}

	/**
	 * Joins cells as "x,y " pairs, so whole lists compare with one assertEquals and a failure
	 * shows which cells differ.
	 */
	static String xy(ArrayList<myPoint> l) {
		String s = "";
		for (myPoint p : l) s += p.x + "," + p.y + " ";
		return s;
	}

	@Test
	public void settingsClearLocksTheLevelsAgain() throws Exception {
		// Unlocks and the page are set by hand so that Clear has something to undo.
		game.Settings.coloredBlocks.onlock[3] = true;
		game.Settings.coloredBlocks.index = 2;
		open(5);
		tap(400, 514); // Settings
		assertTrue(screen() instanceof coloredBlocksScreenSettings);
		tap(400, 464); // Clear
		assertFalse(game.Settings.coloredBlocks.onlock[3]);
		assertTrue(game.Settings.coloredBlocks.onlock[0]);
		// Clear leaves only level 1 open and returns the picker to page 1.
		assertEquals(1, game.Settings.coloredBlocks.index);
		back();
		assertTrue(screen() instanceof menuColoredBlocks);
		assertFalse(Gdx.app.getPreferences("Settings").getBoolean("coloredBlocks.onlock[3]"));
		tap(400, 364); // Help
		assertTrue(screen() instanceof coloredBlocksScreenHelp);
		back();
		assertTrue(screen() instanceof menuColoredBlocks);
		back();
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void everyLevelIsCutExactlyAndSolvedByItsAnswers() {
		for (int stage = 0; stage < 128; stage++) {
			blocks[][] mas = new Task().getTask(stage, 10, 11);
			int area = 0, covered = 0, pieces = 0;
			for (int j = 0; j < 11; j++)
				for (int i = 0; i < 10; i++) {
					assertEquals(25 + 75 * i, mas[i][j].x);
					assertEquals(200 + 75 * j, mas[i][j].y);
					if (mas[i][j].filling) area++;
					// At the start no piece lies on a filling cell.
					assertFalse(mas[i][j].filling && mas[i][j].color != 0);
				}
			for (int c = 1; c <= 9; c++) {
				ArrayList<myPoint> piece = cells(mas, c), a = answer(stage, c);
				// Each answer has as many cells as its piece, so the sum of answer sizes is the
				// area the pieces cover.
				assertEquals(piece.size(), a.size());
				if (piece.isEmpty()) continue;
				pieces++;
				covered += a.size();
				for (int k = 0; k < a.size(); k++) {
					assertTrue(mas[a.get(k).x][a.get(k).y].filling);
					// unturned: the same shift for every cell
					assertEquals(a.get(0).x - piece.get(0).x, a.get(k).x - piece.get(k).x);
					assertEquals(a.get(0).y - piece.get(0).y, a.get(k).y - piece.get(k).y);
				}
			}
			assertEquals(area, covered); // answers are on the area, so they cover it exactly
			// The least number of pieces grows by one every 16 stages: stage 0 needs 2 and stage
			// 127 needs 2 + 7 = 9.
			assertTrue(pieces >= 2 + stage / 16);
			// Building the same stage twice gives the same layout, so the levels are fixed.
			assertEquals(xy(cells(mas, 1)), xy(cells(new Task().getTask(stage, 10, 11), 1)));

			// A world built without a screen is enough to check that the answers win.
			coloredBlocksWorld w = new coloredBlocksWorld(game, stage);
			solve(w);
			assertTrue("stage " + stage, w.gameOver);
		}
	}

	@Test
	public void dropsOffTheFreeBoardGoBackAndLockedLevelsRefuse() throws Exception {
		coloredBlocksWorld w = new coloredBlocksWorld(game, 20);
		int c = firstColour(w);
		String before = xy(cells(w.mas, c));
		myPoint p = cells(w.mas, c).get(0);
		// The target row, -2, lies outside the grid, so the drop is refused and the piece returns
		// to its cells.
		move(w, c, 0, -p.y - 2); // below the board
		assertEquals(before, xy(cells(w.mas, c)));
		int other = c + 1;
		while (cells(w.mas, other).isEmpty()) other++;
		myPoint o = cells(w.mas, other).get(0);
		move(w, c, o.x - p.x, o.y - p.y); // onto another piece
		assertEquals(before, xy(cells(w.mas, c)));
		// After a refused drop no piece stays selected.
		assertEquals(-1, w.item);
		assertFalse(w.gameOver);

		assertTrue(open(5) instanceof menuColoredBlocks);
		tap(400, 664);
		// Tapping a locked level leaves the picker open.
		tap(44 + 89 + 43, 743); // level 2 is locked
		assertTrue(screen() instanceof menuColoredBlocks2);
		tap(532, 37); // right arrow
		assertEquals(2, game.Settings.coloredBlocks.index);
		tap(532, 37);
		// A second right-arrow tap stays on page 2, so page 2 is the last page.
		assertEquals(2, game.Settings.coloredBlocks.index);
		drag(300, 900, 600, 900); // swipe right: previous page
		assertEquals(1, game.Settings.coloredBlocks.index);
	}

	@Test
	public void theFifthLevelGrantsAHintOnceAndTheLastStaysOnPageTwo() {
		// Stage 4 is the fifth level: its first win grants one hint and sets showPrompt, and a
		// later win of the same level grants none.
		int hints = game.Settings.prompt;
		coloredBlocksWorld w = new coloredBlocksWorld(game, 4);
		solve(w);
		assertTrue(w.gameOver && w.showPrompt);
		assertTrue(game.Settings.coloredBlocks.onlock[5]);
		assertEquals(hints + 1, game.Settings.prompt);
		w = new coloredBlocksWorld(game, 4);
		solve(w);
		assertTrue(w.gameOver);
		assertFalse(w.showPrompt);
		assertEquals(hints + 1, game.Settings.prompt);

		solve(new coloredBlocksWorld(game, 127));
		game.setScreen(new menuColoredBlocks2(game));
		frames(2);
		assertEquals(2, game.Settings.coloredBlocks.index);

		// saved with every level open and no flag: one hint per fifth level on top of the five
		Preferences prefs = Gdx.app.getPreferences("Settings");
		for (int i = 0; i < 128; i++) prefs.putBoolean("coloredBlocks.onlock[" + i + "]", true);
		prefs.putInteger("flag", 0).flush();
		// 128 levels hold 25 fifth levels (stages 4, 9, ..., 124), so SettingsGames gives 5 + 25 =
		// 30 hints.
		assertEquals(30, new SettingsGames().prompt);
	}
}
