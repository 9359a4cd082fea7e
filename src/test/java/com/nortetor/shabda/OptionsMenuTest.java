package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	@Test
	public void desktopProductRowOpensThatProductsPage() {
		DesktopApps apps = Robolectric.setupActivity(DesktopApps.class);
		ListView list = apps.findViewById(R.id.dektopProductListView);
		assertEquals(8, list.getAdapter().getCount());
		shadowOf(list).performItemClick(7);

		Intent next = shadowOf(apps).getNextStartedActivity();
		DesktopProductDescription page = Robolectric
				.buildActivity(DesktopProductDescription.class, next).setup().get();
		assertEquals("Numerology 3.5", ((TextView) page.findViewById(R.id.tvProductName)).getText().toString());
		assertEquals("MRP- Rs. 5000/-", ((TextView) page.findViewById(R.id.tvProductPrice)).getText().toString());
	}
}
