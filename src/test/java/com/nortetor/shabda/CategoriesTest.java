package com.nortetor.shabda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetor.shabda.adapter.DailyUseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

	@Test
	public void categoryScreenListsItsTablesPairsInTheHindiFont() {
		Intent intent = new Intent().putExtra("header", "Animals").putExtra("index", 0).putExtra("table", "animal");
		DailyUseActivity screen = Robolectric.buildActivity(DailyUseActivity.class, intent).setup().get();
		assertEquals("Animals", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
		ListView list = screen.findViewById(R.id.listView1);
		DailyUseAdapter adapter = (DailyUseAdapter) list.getAdapter();
		assertEquals(9, adapter.getCount());
		TextView hindi = adapter.getView(0, null, list).findViewById(R.id.textView2);
		assertEquals("सिंह", hindi.getText().toString());
		assertNotNull(hindi.getTypeface());
		assertNotEquals(Typeface.DEFAULT, hindi.getTypeface());
	}
}
