package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base (obfuscated names kept): both callbacks do nothing
 * unless overridden.
 */
public abstract class a_2 {

	/** Called when an ad failed to load. */
	public void a(int errorCode) {
	}

	/** Called when an ad has loaded. */
	public void d() {
	}
}
