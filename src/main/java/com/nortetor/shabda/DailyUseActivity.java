/*
 * Shows one word category as a list. The caller passes a header, a table name and an image index
 * as intent extras. onCreate loads that table's word pairs through DictionaryManager into a
 * DailyUseAdapter, then sets the header text and the category image. The single click handler
 * closes the screen.
 */
package com.nortetor.shabda;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetor.shabda.adapter.DailyUseAdapter;
import com.nortetor.shabda.dictionary.DictionaryManager;

import java.util.ArrayList;

public class DailyUseActivity extends Activity implements View.OnClickListener {

	private String table, header;
	private DictionaryManager dictionary;

	/**
	 * Only the back button is registered with this listener, so any click it receives finishes the
	 * activity.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_use);

		Button back_button = (Button) findViewById(R.id.button1);
		ImageButton imageButton = (ImageButton) findViewById(R.id.imageButton1);
		TextView textView = (TextView) findViewById(R.id.textView1);
		ListView listView = (ListView) findViewById(R.id.listView1);

		back_button.setOnClickListener(this);

		header = getIntent().getStringExtra("header");
		table = getIntent().getStringExtra("table");
		// The index picks the category image from R.array.item_image. MainActivity passes the grid
		// position, e.g. 7 for flowers, fruits and vegetables. It defaults to -1 when the extra is
		// absent.
		int index = getIntent().getIntExtra("index", -1);
		dictionary = new DictionaryManager(this);
		// get the list
		ArrayList<WordPair> daily_used_words = dictionary
				.getWordPairs(table);

		// create the adapter
		DailyUseAdapter adapter = new DailyUseAdapter(this,
				R.layout.item_daily_use, daily_used_words);

		TypedArray imageResources = getResources().obtainTypedArray(
				R.array.item_image);
		imageButton.setImageResource(imageResources.getResourceId(index, -1));
		textView.setText(header);
		listView.setAdapter(adapter);

		// The resource id has already been read into the image button, so the TypedArray can be
		// released here as the API requires.
		imageResources.recycle();
	}
}
