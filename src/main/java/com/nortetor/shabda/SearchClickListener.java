/*
 * Handles the search button by loading a Google definition search for the typed text into the
 * activity's web view.
 */
package com.nortetor.shabda;

import android.net.Uri;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	
	final ShabdaWebSearch activity;
	
	SearchClickListener(ShabdaWebSearch activity) {
		this.activity = activity;

		}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_search:
			if(activity.searchInput.getText().toString() != null) {
				// Uri.encode escapes the input, for example make up becomes make%20up.
				activity.webView.loadUrl("https://www.google.com/search?q=define+" + Uri.encode(activity.searchInput.getText().toString()));
			}
		break;

		}
	}

}
