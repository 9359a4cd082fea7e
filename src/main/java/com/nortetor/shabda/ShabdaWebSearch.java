/*
 * Shows web search results in an embedded WebView. When opened with a "word" extra, it fills the
 * input and loads a Google define query for it. Later searches go through SearchClickListener on
 * the button, and page navigation is handled by SearchWebViewClient, attached in onStart.
 */
package com.nortetor.shabda;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

public class ShabdaWebSearch extends AppCompatActivity {

	EditText searchInput;
	private Button searchButton;
	WebView webView;

	private void setupViews() {

		searchInput = (EditText) findViewById(R.id.atv_search);
		searchButton = (Button) findViewById(R.id.button_search);
		webView = (WebView) findViewById(R.id.webViewSearch);

		// Enables JavaScript and automatic window opening and sets a fixed user agent. A failure
		// is only printed, and setup continues.
		try {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setUserAgentString("android");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		webView.setWebChromeClient(new WebChromeClient());

		SearchClickListener listener = new SearchClickListener(this);

		searchButton.setOnClickListener(listener);

		Intent intent = getIntent();

		// The extra is present only when MainActivity had non-empty text. Uri.encode escapes it,
		// e.g. "ice cream" gives ...q=define+ice%20cream.
		if (intent.hasExtra("word")) {
			String word = intent.getStringExtra("word");
			searchInput.setText(word);
			webView.loadUrl("https://www.google.com/search?q=define+" + Uri.encode(word));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shabda_web_search);
		setupViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shabda_web_search, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		// Set before super.onStart, so a fresh client is in place on every start.
		webView.setWebViewClient(new SearchWebViewClient(this));
		super.onStart();
	}

}
