/*
 * Feeds a grid one image per entry of the item_image resource array, which the constructor reads
 * once into a TypedArray.
 */
package com.nortetor.shabda.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nortetor.shabda.R;

@SuppressLint("Recycle")
public class ImageAdapter extends BaseAdapter {

	private TypedArray images;
	private LayoutInflater inflater;

	public ImageAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		images = context.getResources().obtainTypedArray(R.array.item_image);
	}

	@Override
	public int getCount() {
		// The grid shows as many cells as the array has entries.
		return images.length();
	}

	@Override
	public Object getItem(int position) {

		// Cells carry no data object and are identified by position, which getItemId returns.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.item_grid_view, parent, false);
		}
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);

		// getResourceId returns -1 for an entry that is not a resource reference.
		imageView.setImageResource(images.getResourceId(position, -1));

		return view;
	}
}
