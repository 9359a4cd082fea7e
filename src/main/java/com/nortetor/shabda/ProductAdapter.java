/*
 * Renders the DesktopApps product list as rows of thumbnail, name and description from the
 * list_row layout, reading each Product by position.
 */
package com.nortetor.shabda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ProductAdapter extends ArrayAdapter {
	
	final DesktopApps activity;
	
	public ProductAdapter(DesktopApps activity) {
		super(activity, R.layout.list_row, activity.products);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		View view = convertView;
		// A recycled row is reused as is, and every field in it is overwritten below, so no old
		// content stays.
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_row, parent,false);	
		}
		
		// Reads activity.products directly, the same list handed to the superclass. Each element
		// must be a Product or this cast fails.
		Product current = (Product) activity.products.get(position);
		
        ImageView thumbnail = (ImageView) view.findViewById(R.id.product_thumb);
        thumbnail.setImageResource(current.getImageResId());
        
		TextView textView = (TextView) view.findViewById(R.id.product_name);
		textView.setText(current.getName());

        textView = (TextView) view.findViewById(R.id.product_descriptions);
        textView.setText(current.getDescription());
        
		return view;
	}

}
