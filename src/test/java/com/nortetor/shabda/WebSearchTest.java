/*
 * Runs the main screen and the web search screen under Robolectric. Typing text and pressing the
 * main screen's image button starts ShabdaWebSearch, whose WebView loads a define query for that
 * text. A new search inside that screen reloads the page, and links the page follows stay in the
 * same WebView. An empty field loads nothing.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSearchTest {

	/**
	 * The intent is read from the shadow's record of started activities, checked for its target,
	 * and then given to a new ShabdaWebSearch that setup() runs through its start-up callbacks.
	 */
	private static ShabdaWebSearch openWebSearch(String typed) {
		MainActivity main = App.startMain().get();
		((TextView) main.findViewById(R.id.search)).setText(typed);
		main.findViewById(R.id.ImageButton01).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(ShabdaWebSearch.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ShabdaWebSearch.class, intent).setup().get();
	}

	@Test
	public void webSearchDefinesTheWordAndKeepsLinksInside() {
		ShabdaWebSearch web = openWebSearch("good day");
		WebView page = web.findViewById(R.id.webViewSearch);
		// The text follows a fixed "define+" prefix, with its space written as %20, so "good day"
		// becomes define+good%20day.
		assertEquals("https://www.google.com/search?q=define+good%20day", shadowOf(page).getLastLoadedUrl());

		((EditText) web.findViewById(R.id.atv_search)).setText("rain");
		web.findViewById(R.id.button_search).performClick();
		assertEquals("https://www.google.com/search?q=define+rain", shadowOf(page).getLastLoadedUrl());

		// Returning true means the client handled the link, and the next assert shows that it did
		// so by loading the link into this same page.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/rain"));
		assertEquals("https://example.org/rain", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void emptyFieldLoadsNothing() {
		ShabdaWebSearch web = openWebSearch("");
		// A null last URL means the page was never asked to load anything.
		assertNull(shadowOf((WebView) web.findViewById(R.id.webViewSearch)).getLastLoadedUrl());
	}
}
