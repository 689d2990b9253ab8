/*
 * Checks that launch shows the main menu with no banner up and the interstitial already loaded.
 */
package com.pelsavik.gamesblocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends Driver {
	@Test
	public void startsOnTheMainMenuWithAdsReady() throws Exception {
		assertTrue(screen() instanceof MainMenuScreen);
		assertFalse(bannerShown());
		assertTrue(interstitial().isLoaded());
	}
}
