/*
 * Finds the rows of word_synonym whose word column matches one given word, as a Callable run on
 * DictionaryManager's thread pool. The open Cursor comes back through a Future, and the caller
 * must close it.
 */
package com.nortetor.shabda.dictionary;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.concurrent.Callable;

class SynonymQuery implements Callable {

    final DictionaryManager dictionary;
    private final String tableName = "word_synonym";
    private final String columnName = "word";
    private String word = null;

    public SynonymQuery(DictionaryManager dictionary, String word) {
        this.dictionary = dictionary;
        this.word = word;
    }
    public Cursor querySynonyms(){
        Cursor c = null;
        SQLiteDatabase writableDatabase = dictionary.dbHelper.getWritableDatabase();
        String query = "SELECT * FROM " + tableName + " WHERE " + columnName + " LIKE ?";

        try {
            // String.valueOf turns a null word into the text "null". An SQLException is logged and
            // leaves the cursor null.
            c = writableDatabase.rawQuery(query, new String[]{String.valueOf(word)});
        }
        catch( SQLException e ) {
            Log.e("DbPlaceAdopter", e.toString());
        }
        return c;
    }

    @Override
    public Object call() {
        return querySynonyms();
    }
}
