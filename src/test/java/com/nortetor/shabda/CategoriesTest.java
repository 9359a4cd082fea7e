/*
 * Drives the category grid on MainActivity. The toggle button shows and hides the grid's 24 tiles
 * and swaps its icon. A tile starts DailyUseActivity, and that screen shows the category's title,
 * image and word list. The last two tiles start nothing but still close the grid.
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	@Test
	public void toggleButtonShowsAndHidesTheGrid() {
		MainActivity main = App.startMain().get();
		GridView grid = main.findViewById(R.id.gridView1);
		ImageButton toggle = main.findViewById(R.id.ImageButton06);
		// The first click shows the grid and sets the toggle icon to ic_down; the second click
		// hides the grid and sets it back to ic_up.
		toggle.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(24, grid.getAdapter().getCount());
		assertEquals(R.drawable.ic_down, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		toggle.performClick();
		assertEquals(View.GONE, grid.getVisibility());
		assertEquals(R.drawable.ic_up, shadowOf(toggle.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tileOpensItsCategoryScreen() {
		MainActivity main = App.startMain().get();
		main.findViewById(R.id.ImageButton06).performClick();
		GridView grid = main.findViewById(R.id.gridView1);
		// Tile 0 hides the grid and starts DailyUseActivity; the captured intent is used to build
		// that screen below.
		shadowOf(grid).performItemClick(0);
		assertEquals(View.GONE, grid.getVisibility());
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DailyUseActivity.class.getName(), intent.getComponent().getClassName());

		// Building the screen from the captured intent lets its extras pick the Animals table:
		// nine rows, the first being lion, with the Hindi meaning in a typeface other than the
		// default.
		DailyUseActivity screen = Robolectric.buildActivity(DailyUseActivity.class, intent).setup().get();
		assertEquals("Animals", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
		ImageButton image = screen.findViewById(R.id.imageButton1);
		assertEquals(R.drawable.tile_animal, shadowOf(image.getDrawable()).getCreatedFromResId());
		ListView list = screen.findViewById(R.id.listView1);
		assertEquals(9, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("lion", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		TextView hindi = row.findViewById(R.id.textView2);
		assertEquals("सिंह", hindi.getText().toString());
		assertNotNull(hindi.getTypeface());
		assertNotEquals(Typeface.DEFAULT, hindi.getTypeface());

		// button1 closes the category screen.
		screen.findViewById(R.id.button1).performClick();
		assertTrue(screen.isFinishing());

		// Musical Instruments keeps the default index, which is its own position.
		shadowOf(grid).performItemClick(10);
		assertEquals(10, shadowOf(main).getNextStartedActivity().getIntExtra("index", -1));
	}

	@Test
	public void lastTwoTilesOpenNothing() {
		MainActivity main = App.startMain().get();
		GridView grid = main.findViewById(R.id.gridView1);
		// Positions 22 and 23 are the last two of the 24 tiles; each round reopens the grid first,
		// because a tap closes it.
		for (int position : new int[] { 22, 23 }) {
			main.findViewById(R.id.ImageButton06).performClick();
			shadowOf(grid).performItemClick(position);
			// No activity is queued, yet the grid closes and button_container is shown.
			assertNull(shadowOf(main).getNextStartedActivity());
			assertEquals(View.GONE, grid.getVisibility());
			assertEquals(View.VISIBLE, main.findViewById(R.id.button_container).getVisibility());
		}
	}
}
