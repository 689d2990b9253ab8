/*
 * Drives the main menu through Driver's taps, drags and back presses, and checks which screen
 * opens and what is stored. A 400 px leftward drag followed by 30 frames moves the carousel on by
 * one game, and a tap at (400, 600) opens the game in the middle. Results are read from
 * game.Settings, from the "Settings" shared preferences, or from a freshly built SettingsGames.
 * open(n) leads to the game whose activeItem is n - 1.
 */
package com.pelsavik.gamesblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelsavik.gamesblocks.coloredBlocks.menuColoredBlocks;
import com.pelsavik.gamesblocks.icicles2.menuIcicles2;
import com.pelsavik.gamesblocks.lines.menuLines;

public class MainMenuTest extends Driver {
	@Test
	public void swipeToAGameAndOpenIt() {
		drag(600, 600, 200, 600);
		// The frames come between drag and tap, so the tap lands on the game the carousel has
		// moved to.
		frames(30);
		tap(400, 600);
		assertTrue(screen() instanceof menuIcicles2);
		// One leftward swipe from the first game moves the choice from item 0 to item 1.
		assertEquals(1, game.Settings.activeItem);
	}

	@Test
	public void ballJumpsToItsGameAndTheChoiceIsKept() {
		assertTrue(open(3) instanceof menuLines);
		// open(3) reaches item 2, and the choice is written to the preferences at once, with no
		// further step.
		assertEquals(2, activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("activeItem", -1));
	}

	@Test
	public void settingsAreChangedAndSaved() throws Exception {
		tap(400, 119);
		assertTrue(screen() instanceof SettingsScreen);
		tap(610, 550); // right arrow: English to Russian
		tap(190, 550); // left arrow
		tap(190, 550); // left arrow wraps to Spanish
		tap(536, 164); // sound off
		tap(400, 345); // second block type
		back();
		assertTrue(screen() instanceof MainMenuScreen);
		SharedPreferences prefs = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// Right then left twice from English ends on index 2, because left from the first language
		// wraps to the last.
		assertEquals(2, prefs.getInt("lng", -1));
		assertTrue(prefs.getBoolean("sound", false)); // stored as "muted"
		assertEquals(1, prefs.getInt("typeBlock", -1));
		// A new SettingsGames reads the stored language back, so the choice outlives the settings
		// object.
		assertEquals(2, new SettingsGames().lng);
	}

	@Test
	public void moreGamesOpensTheStorePage() {
		tap(400, 225);
		// The store link is checked as the next activity the launcher asked to start, without
		// opening it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getData().toString().contains("developer"));
	}

	@Test
	public void swipesStopAtTheEndsAndStrayTapsDoNothing() {
		drag(200, 600, 600, 600); // past the first game
		frames(30);
		tap(760, 1000); // neither game nor ball
		assertTrue(screen() instanceof MainMenuScreen);
		for (int i = 0; i < 5; i++) {
			drag(600, 600, 200, 600);
			frames(30);
		}
		tap(400, 600);
		assertTrue(screen() instanceof menuColoredBlocks);
		// Five swipes, more than the four items ahead of item 0, still end on item 4, so swiping
		// stops at the last game.
		assertEquals(4, game.Settings.activeItem);
	}
}
