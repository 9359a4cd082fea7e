/*
 * Supplies autocomplete rows from DictionaryManager. Typed text is queried on the filter's
 * background thread, each cursor row shows its word column, and picking a row puts that word in
 * the field. The adapter starts with no cursor, so nothing shows until the first query returns.
 */
package com.nortetor.shabda.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortetor.shabda.R;
import com.nortetor.shabda.dictionary.DictionaryManager;

public class SearchSuggestionAdapter extends CursorAdapter {
	
	private DictionaryManager database;

	public SearchSuggestionAdapter(Context context, DictionaryManager database) {
		super(context, null);
		this.database = database;
	}
	
	// Runs the suggestion query for the typed text
	@Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        // A FilterQueryProvider, if one is set, replaces the dictionary query entirely.
        if (getFilterQueryProvider() != null) {
            return getFilterQueryProvider().runQuery(constraint);
        }
        else {
	    	Log.d("DATABASE", constraint.toString());
            return database.searchWords(constraint != null ? constraint.toString() : null);
        }
    }

    // Creates a new suggestion row
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.item_search_list, parent, false);
    }

    // Binds the word of the current row
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    	// The cursor must have a column named word, or getColumnIndexOrThrow throws
    	// IllegalArgumentException.
    	final int columnIndex = cursor.getColumnIndexOrThrow("word");
        final String word = cursor.getString(columnIndex);
       
        final TextView v = (TextView) view.findViewById(R.id.text1);
        v.setText(word);
        
    }

    // Text put into the search field when a suggestion is picked
    @Override
    public CharSequence convertToString(Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("word");
        return cursor.getString(columnIndex);
    }

}
