/*
 * Shows each WordPair as a row of word and meaning, drawing the meaning with a font loaded from
 * the app's assets.
 */
package com.nortetor.shabda.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nortetor.shabda.R;
import com.nortetor.shabda.WordPair;

import java.util.ArrayList;

public class DailyUseAdapter extends ArrayAdapter {
	
	Typeface typeface;

	private Context context;
	private ArrayList items;

	public DailyUseAdapter(Context context, int resource,
			ArrayList objects) {
		super(context, resource, objects);
		this.context = context;
		this.items = objects;
		// Loaded once per adapter and reused by every row. Shabd010.TTF must exist in assets or
		// creating the typeface fails.
		typeface = Typeface.createFromAsset(context.getAssets(), "Shabd010.TTF");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
		if (view == null) {
			view = inflater.inflate(R.layout.item_daily_use, parent, false);
		}

		TextView wordView = (TextView) view.findViewById(R.id.textView1);
		TextView meaningView = (TextView) view.findViewById(R.id.textView2);

		// Only the meaning uses the custom font, and the word keeps the layout's font.
		meaningView.setTypeface(typeface);

		// items must hold WordPair elements or the cast fails.
		wordView.setText(((WordPair) items.get(position)).getWord());
		meaningView.setText(((WordPair) items.get(position)).getMeaning());

		return view;
	}

}
