package com.pelsavik.gamesblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

public class StartTest extends Driver {
	@Test
	public void startsOnTheMainMenuWithAdsReady() throws Exception {
		assertTrue(screen() instanceof MainMenuScreen);
		assertEquals(View.INVISIBLE, activity.adView1.getVisibility());
		java.lang.reflect.Field f = AndroidLauncher.class.getDeclaredField("interstitial");
		f.setAccessible(true);
		assertTrue(((InterstitialAd) f.get(activity)).isLoaded());
	}
}
