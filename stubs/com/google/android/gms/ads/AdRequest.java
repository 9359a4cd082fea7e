package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest and its Builder; a request carries nothing.
 */
public class AdRequest {

	/** Stand-in for the ad request builder. */
	public static class Builder {

		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
