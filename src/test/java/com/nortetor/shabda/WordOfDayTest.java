/*
 * Checks the word-of-day dialog that a main screen start can open. Whether it opens depends on the
 * "Visit" and "Date" entries in the "MainActivity" preferences. Robolectric clears preferences
 * between tests, so the first test begins with no saved visit.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordOfDayTest {

	/**
	 * Opens the same preferences file as the main screen, in private mode 0, so a test can write
	 * the saved visit before a start.
	 */
	private static SharedPreferences visits() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
	}

	@Test
	public void firstStartOfTheDayShowsTheWordOnce() {
		App.startMain();
		assertEquals(1, App.shownDialogs());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// textView2 holds the word and listView1 holds at least one row about it.
		assertFalse(((TextView) dialog.findViewById(R.id.textView2)).getText().toString().isEmpty());
		assertTrue(((ListView) dialog.findViewById(R.id.listView1)).getAdapter().getCount() > 0);
		// button1 closes the dialog.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());

		App.startMain();
		App.startMain();
		// Later starts on the same day leave the count at one.
		assertEquals(1, App.shownDialogs());
	}

	@Test
	public void savedVisitDecidesTheDialog() {
		// An earlier day shows the word again, whether or not the last start showed it.
		visits().edit().putBoolean("Visit", true).putString("Date", "2010/0/1").commit();
		App.startMain();
		// Visit true with an earlier date still opens one dialog.
		assertEquals(1, App.shownDialogs());
		visits().edit().putBoolean("Visit", false).putString("Date", "2010/0/1").commit();
		App.startMain();
		// Visit false with the same earlier date opens a second dialog, which raises the count to
		// 2.
		assertEquals(2, App.shownDialogs());
		// A saved day in the future shows nothing.
		visits().edit().putBoolean("Visit", false).putString("Date", "9000/0/1").commit();
		App.startMain();
		assertEquals(2, App.shownDialogs());
	}
}
