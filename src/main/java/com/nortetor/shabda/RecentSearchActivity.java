/*
 * Lists recently searched words from DictionaryManager and hands the tapped one back to the
 * caller. MainActivity starts it for result with request code 0 and reads the word from the
 * "SEARCH" extra.
 */
package com.nortetor.shabda;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortetor.shabda.dictionary.DictionaryManager;

import java.util.ArrayList;

public class RecentSearchActivity extends AppCompatActivity implements
		AdapterView.OnItemClickListener {

	private RecentSearchAdapter adapter;
	private ListView listView;
	private DictionaryManager database;
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recent_search);

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		toolbar.setLogo(R.drawable.ic_recent_search);
		toolbar.setTitle("Recent Search");

		listView = (ListView) findViewById(R.id.list_view);

		database = new DictionaryManager(this);

		ArrayList<String> recentWords = database
				.getRecentWords();

		// With a null list no adapter or click listener is set, so the list stays empty and no
		// result is returned.
		if (recentWords != null) {

			adapter = new RecentSearchAdapter(this, this, R.layout.item_recent_search,
					recentWords);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);

		}
		
		setSupportActionBar(toolbar);
	}

	/**
	 * Reads the word from the row's textView1 view rather than the adapter, so the row layout must
	 * keep that id on a TextView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		String selectedWord = (String) ((TextView) view
				.findViewById(R.id.textView1)).getText();
		
		// RESULT_OK plus the "SEARCH" extra is exactly what MainActivity's onActivityResult checks
		// before using the word.
		setResult(RESULT_OK, new Intent().putExtra("SEARCH",selectedWord));

		finish();

	}
}
