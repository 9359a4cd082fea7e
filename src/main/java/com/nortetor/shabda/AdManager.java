/*
 * Wraps one interstitial ad. The constructor sets its unit id and attaches an
 * InterstitialListener, and loadAd sends a default request whose completion makes that listener
 * show the ad.
 */
package com.nortetor.shabda;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	
	private Context context;
	InterstitialAd interstitial;
	
	public AdManager(Context context) {
		this.context = context;
		interstitial = new InterstitialAd(this.context);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.setAdListener(new InterstitialListener(this));
	}
	
	public void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

}
