package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's interstitial ad (obfuscated names kept). It fetches nothing: a load
 * reports success to the listener on the main thread, and showing opens a plain placeholder
 * dialog.
 */
public class f {

	private final Context context;
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public f(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads an ad for the request, then tells the listener it has loaded. */
	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.d();
				}
			}
		});
	}

	/** Whether an ad has loaded and not been shown yet. */
	public boolean a() {
		return loaded;
	}

	/** Shows the loaded ad. */
	public void b() {
		loaded = false;
		TextView placeholder = new TextView(context);
		placeholder.setText("Ad " + adUnitId);
		placeholder.setPadding(48, 48, 48, 48);
		Dialog dialog = new Dialog(context);
		dialog.setContentView(placeholder);
		dialog.show();
	}
}
