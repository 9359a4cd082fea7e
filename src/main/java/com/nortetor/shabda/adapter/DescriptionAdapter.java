/*
 * Turns a word details map into title : text rows for the search result list, using a fragment row
 * layout and an inflater made once in the constructor. getCount runs buildItems, stores its count
 * in itemCount and returns it, and getView reads items by position. getItem returns the position
 * itself rather than row data.
 */
package com.nortetor.shabda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortetor.shabda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DescriptionAdapter extends BaseAdapter {

	private Context context = null;
	private Map details = null;
	private LayoutInflater inflater;
	private List items;
	private int itemCount = 0;


	public DescriptionAdapter(Context context, Map details) {
		this.context = context;
		this.details = details;
		this.items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Checks the four keys in the fixed order Hindi, Definition, Synonym, Antonym, so rows keep
	 * that order whatever map type is passed in. Each call appends to items and returns only this
	 * call's count.
	 */
	private int buildItems() {

		String s = "";
		int count = 0;

		// A missing key gives "null" from String.valueOf and is skipped, as are blank values. For
		// example, a map with only Hindi and Antonym gives 2 rows, with Hindi first.
		s = String.valueOf(details.get("Hindi"));
		if (s.trim().length() > 0 && !(s.trim().equalsIgnoreCase("null"))) {
			DescriptionItem item = new DescriptionItem(this, "Hindi", s);
			items.add(item);
			count++;
		}

		s = String.valueOf(details.get("Definition"));
		if (s.trim().length() > 0 && !(s.trim().equalsIgnoreCase("null"))) {
			DescriptionItem item = new DescriptionItem(this, "Definition", s);
			items.add(item);
			count++;
		}

		s = String.valueOf(details.get("Synonym"));
		if (s.trim().length() > 0 && !(s.trim().equalsIgnoreCase("null"))) {
			DescriptionItem item = new DescriptionItem(this, "Synonym", s);
			items.add(item);
			count++;
		}

		s = String.valueOf(details.get("Antonym"));
		if (s.trim().length() > 0 && !(s.trim().equalsIgnoreCase("null"))) {
			DescriptionItem item = new DescriptionItem(this, "Antonym", s);
			items.add(item);
			count++;
		}
		
		return count;
	}

	@Override
	public int getCount() {
		itemCount = buildItems();
		return itemCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null) {
			view = inflater.inflate(R.layout.item_list_description_fragment, parent, false);
		}
		
		TextView title = (TextView) view.findViewById(R.id.text1);
		TextView desc = (TextView) view.findViewById(R.id.text2);
		
		title.setText(((DescriptionItem) items.get(position)).getTitle() + " : ");
		desc.setText(((DescriptionItem) items.get(position)).getText());
		
		return view;
	}

}
