/*
 * Lists recent search strings, one text row per entry, using the item_recent_search layout. Rows
 * are inflated through the given context's inflater service and reused when the list recycles
 * them.
 */
package com.nortetor.shabda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class RecentSearchAdapter extends ArrayAdapter {
	
	private Context context;
	private List searches;
	final RecentSearchActivity activity;
	
	public RecentSearchAdapter(RecentSearchActivity activity, Context context, int resource,
			List searches) {
		super(context, resource, searches);
		this.activity = activity;
		this.context = context;
		this.searches = searches;
	}

    @Override
    public int getCount() {
        // Counts the list given to the constructor directly, so entries added to it later are
        // counted on the next call.
        return searches.size();
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
    	View view = convertView;
        if (view == null) {
        	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	view = inflater.inflate(R.layout.item_recent_search, parent, false);
        }
        
        TextView textView = (TextView) view.findViewById(R.id.textView1);
		// Elements must be CharSequence, such as String, or this cast fails.
		textView.setText((CharSequence) searches.get(position));

		return view;
    	
    }
	
}
