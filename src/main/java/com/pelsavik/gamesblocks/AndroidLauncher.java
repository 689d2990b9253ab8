/*
 * Android activity that hosts the libGDX game view together with an AdMob banner and an
 * interstitial ad, and serves the game's platform requests. onCreate builds a RelativeLayout with
 * the game view underneath and the banner pinned to the top, hidden at first. Calls from the game
 * through IActivityRequestHandler only post a message to a Handler. Each Handler is created while
 * the activity is constructed on the main thread, so it changes views, orientation or starts an
 * activity on that thread.
 */
package com.pelsavik.gamesblocks;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	protected AdView adView1;
	/**
	 * Message codes shared by handler2 and handler3: showAds and showAds3 send SHOW_ADS (1) for
	 * true and HIDE_ADS (0) for false.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private InterstitialAd interstitial;

	/**
	 * Banner control: showing requests a fresh ad every time before making the view visible, while
	 * hiding only makes it invisible, so it keeps its place in the layout.
	 */
	protected Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				adView1.setVisibility(View.INVISIBLE);
				break;
			case SHOW_ADS:
				adView1.loadAd(new AdRequest.Builder().build());
				adView1.setVisibility(View.VISIBLE);
				break;
			}
		}
	};
	
	/**
	 * Interstitial control, where HIDE_ADS means "load the next ad" rather than hide; SHOW_ADS
	 * shows the ad only if a load has finished, otherwise the request is simply dropped.
	 */
	protected Handler handler3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				interstitial.loadAd(new AdRequest.Builder().build());
				break;
			case SHOW_ADS:
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
				break;
			}
		}
	};
	
	/**
	 * changeOrient passes its int straight through as msg.what: 0 locks portrait, 1 locks
	 * landscape, and any other value is ignored.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
		        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		    }
			else if (msg.what == 1) {
		        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
			}
		}
	};
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL30 = false;
		RelativeLayout layout = new RelativeLayout(this);
		// requestWindowFeature must run before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		
		// The game receives this activity as its IActivityRequestHandler, which is how it reaches
		// the handlers below.
		View gameView = initializeForView(new gamesBlocks(this), cfg);
		layout.addView(gameView);
		
		// Create the adView
		adView1 = new AdView(this);
		adView1.setBackgroundColor(0);
		adView1.setAdUnitId((String) getText(R.string.admob_publisher_id));
		adView1.setAdSize(AdSize.SMART_BANNER);
		
		// Start loading the ad in the background.
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);
		RelativeLayout.LayoutParams params = 
	        new RelativeLayout.LayoutParams(
	            ViewGroup.LayoutParams.MATCH_PARENT,
	            ViewGroup.LayoutParams.WRAP_CONTENT);
		// The banner spans the full width at the top and is drawn over the game view added
		// earlier.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    layout.addView(adView1, params);
		setContentView(layout);
		// The banner keeps loading while invisible and appears only after showAds(true).
		adView1.setVisibility(View.INVISIBLE);
		adView1.setBackgroundColor(0);

	    // Create an ad.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId((String) getText(R.string.admob_publisher_id2));
	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Start loading the ad.
	    interstitial.loadAd(adRequest);		
	}

	@Override
	public void showAds(boolean show) {
		handler2.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	@Override
	public void showAds3(boolean show) {
		handler3.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void changeOrient(int or) {
	    handler.sendEmptyMessage(or);
	}
	
	/**
	 * Ignores msg.what and opens a fixed web address with ACTION_VIEW, letting the system pick the
	 * app that handles it.
	 */
	@SuppressLint("HandlerLeak") protected Handler handler333= new Handler() {
		@Override
	    public void handleMessage(Message msg) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sample_studio"));
			startActivity(intent);
		}
	};

	@Override
	public void showGooglePlay2() {
		handler333.sendEmptyMessage(0);
	}
}
