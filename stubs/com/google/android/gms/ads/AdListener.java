package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener: both callbacks do nothing unless overridden.
 */
public abstract class AdListener {

	/** Called when an ad failed to load. */
	public void onAdFailedToLoad(int errorCode) {
	}

	/** Called when an ad has loaded. */
	public void onAdLoaded() {
	}
}
