/*
 * Checks that SplashActivity starts nothing at first, later starts MainActivity with
 * FLAG_ACTIVITY_NO_ANIMATION as the only flag, and finishes when paused.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashStartsMainAfterItsThreadAndFinishesOnPause() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Right after setup nothing has been started, so the hand-off must come later.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		Intent next = null;
		// The loop never idles the main looper, so it waits only on the splash's own thread, for
		// about five seconds at most.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Comparing the whole flag word means no other flag may be set.
		assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());

		splash.pause();
		assertTrue(splash.get().isFinishing());
	}
}
