package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's InterstitialAd. It fetches nothing: a load reports success to the
 * listener on the main thread, and showing opens a plain placeholder dialog.
 */
public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request, then tells the listener it has loaded. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	/** Whether an ad has loaded and not been shown yet. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void show() {
		// Shows even if nothing has loaded; the SDK then shows nothing.
		loaded = false;
		TextView placeholder = new TextView(context);
		placeholder.setText("Ad " + adUnitId);
		placeholder.setPadding(48, 48, 48, 48);
		Dialog dialog = new Dialog(context);
		dialog.setContentView(placeholder);
		dialog.show();
	}
}
