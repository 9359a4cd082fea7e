package com.nortetor.shabda;

import android.content.Context;

import com.google.android.gms.ads.d_2;

public class AdManager {
	
	private Context context;
	com.google.android.gms.ads.f interstitial ;
	
	public AdManager(Context context) {
		this.context = context;
		interstitial = new com.google.android.gms.ads.f(this.context);
		interstitial.a("YOUR_AD_UNIT_ID");
		interstitial.a(new InterstitialListener(this));
	}
	
	public void loadAd() {
		com.google.android.gms.ads.b_2 adRequest = new d_2().a();
		interstitial.a(adRequest);
	}

}
