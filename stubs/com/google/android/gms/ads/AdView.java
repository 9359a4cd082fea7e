package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner AdView. It fetches nothing: a load only shows a plain
 * placeholder.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	/** Loads an ad for the request: shows the placeholder. */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(255, 236, 179));
		setTextColor(Color.BLACK);
		setText("Ad");
	}
}
