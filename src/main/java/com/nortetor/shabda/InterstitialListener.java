package com.nortetor.shabda;

import android.util.Log;

class InterstitialListener extends com.google.android.gms.ads.a_2 {
	
	final AdManager manager;
	
	InterstitialListener(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void a(int errorCode) {
		super.a(errorCode);
		Log.d("GoogleAds",errorCode+"");
	}

	// Show the interstitial as soon as it is ready
	@Override
	public void d() {
		if(manager.interstitial.a()) {
			manager.interstitial.b();
		}
	}

}
