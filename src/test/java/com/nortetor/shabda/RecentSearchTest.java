/*
 * Follows the recent-search round trip. Two picked suggestions fill the history, and the history
 * button clears the search field and starts RecentSearchActivity for a result with request code 0.
 * A tapped row then finishes that screen with RESULT_OK, and delivering the result makes
 * MainActivity show the chosen word again. A second test checks the history screen when nothing
 * has been saved.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchTest {

	@Test
	public void tappedRecentWordIsShownAgain() {
		ActivityController<MainActivity> controller = App.startMain();
		MainActivity main = controller.get();
		App.pickSuggestion(main, "happy", 0);
		App.pickSuggestion(main, "sad", 0);

		// After the click the result header is no longer in the view tree.
		main.findViewById(R.id.ImageButton05).performClick();
		App.settle();
		assertEquals("", ((TextView) main.findViewById(R.id.search)).getText().toString());
		assertNull(main.findViewById(R.id.header));
		ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(0, opened.requestCode);

		RecentSearchActivity recent = Robolectric.buildActivity(RecentSearchActivity.class, opened.intent).setup().get();
		ListView list = recent.findViewById(R.id.list_view);
		assertEquals(2, list.getAdapter().getCount());
		// Newest first, so sad is at 0 and row 1 is happy.
		assertEquals("sad", list.getAdapter().getItem(0));
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(1);
		assertTrue(recent.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(recent).getResultCode());

		// Pausing before receiveResult and resuming afterwards follows the usual Android order, in
		// which onActivityResult arrives before onResume.
		controller.pause();
		shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(recent).getResultIntent());
		controller.resume();
		App.settle();
		assertEquals("happy (adjective)", ((TextView) main.findViewById(R.id.header)).getText().toString());
	}

	@Test
	public void withoutHistoryTheListIsEmpty() {
		// With no saved words, the screen sets no adapter at all.
		RecentSearchActivity recent = Robolectric.setupActivity(RecentSearchActivity.class);
		assertNull(((ListView) recent.findViewById(R.id.list_view)).getAdapter());
	}
}
