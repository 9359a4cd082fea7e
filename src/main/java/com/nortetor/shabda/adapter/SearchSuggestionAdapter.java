package com.nortetor.shabda.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortetor.shabda.R;
import com.nortetor.shabda.dictionary.DictionaryManager;

public class SearchSuggestionAdapter extends android.support.v4.widget.e {
	
	private DictionaryManager database;

	public SearchSuggestionAdapter(Context context, DictionaryManager database) {
		super(context, null);
		this.database = database;
	}
	
	// Runs the suggestion query for the typed text
	@Override
    public Cursor a(CharSequence constraint) {
        if (b() != null) {
            return b().runQuery(constraint);
        }
        else {
	    	Log.d("DATABASE", constraint.toString());
            return database.searchWords(constraint != null ? constraint.toString() : null);
        }
    }

    // Creates a new suggestion row
    @Override
    public View a(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_search_list, parent, false);

        return view;
    }

    // Binds the word of the current row
    @Override
    public void a(View view, Context context, Cursor cursor) {
    	final int word = cursor.getColumnIndexOrThrow("word");
        final String tagName = cursor.getString(word);
       
        final TextView v = (TextView) view.findViewById(R.id.text1);
        v.setText(tagName);
        
    }

    // Text put into the search field when a suggestion is picked
    @Override
    public CharSequence c(Cursor cursor) {
        final int columnIndex = cursor.getColumnIndexOrThrow("word");
        final String str = cursor.getString(columnIndex);
        return str;
    }

}
