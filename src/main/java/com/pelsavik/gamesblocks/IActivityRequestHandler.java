/*
 * Platform requests the game makes: banner, interstitial, orientation, web page.
 */
package com.pelsavik.gamesblocks;

public interface IActivityRequestHandler {
	public void showAds(boolean show);
	public void showAds3(boolean show);
	public void changeOrient(int or);
	public void showGooglePlay2();

}
