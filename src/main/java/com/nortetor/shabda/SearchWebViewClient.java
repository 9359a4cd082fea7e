package com.nortetor.shabda;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SearchWebViewClient extends WebViewClient {

	final ShabdaWebSearch activity;

	SearchWebViewClient(ShabdaWebSearch activity) {
		this.activity = activity;
	}

	// A link tapped in the page loads in the same WebView instead of a browser
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the load is already handled here, so it does not start
		// a second one.
		return true;
	}

}
