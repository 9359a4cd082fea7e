/*
 * Inflates every layout and menu listed in R, found by reflecting over the generated id fields, on
 * a plain Activity. The test fails with the resource's name if a layout inflates to null or a
 * menu's first item has no title; an empty menu fails on getItem(0).
 */
package com.nortetor.shabda;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.PopupMenu;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyLayoutAndMenuInflates() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		for (Field layout : R.layout.class.getFields()) {
			assertNotNull(layout.getName(), LayoutInflater.from(activity).inflate(layout.getInt(null), null));
		}
		for (Field menu : R.menu.class.getFields()) {
			PopupMenu popup = new PopupMenu(activity, activity.getWindow().getDecorView());
			popup.inflate(menu.getInt(null));
			assertNotNull(menu.getName(), popup.getMenu().getItem(0).getTitle());
		}
	}
}
