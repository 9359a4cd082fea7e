/*
 * Ad callbacks for an AdManager's interstitial. Failures log the error code under GoogleAds, and a
 * finished load displays the ad at once.
 */
package com.nortetor.shabda;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
	
	final AdManager manager;
	
	InterstitialListener(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Log.d("GoogleAds",errorCode+"");
	}

	// Show the interstitial as soon as it is ready
	@Override
	public void onAdLoaded() {
		if(manager.interstitial.isLoaded()) {
			manager.interstitial.show();
		}
	}

}
