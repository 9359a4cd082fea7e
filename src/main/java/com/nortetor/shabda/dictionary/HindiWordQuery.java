/*
 * Finds the rows of eng_hin whose eng column matches one English word, as a Callable run on
 * DictionaryManager's thread pool. The open Cursor comes back through a Future, and the caller
 * must close it.
 */
package com.nortetor.shabda.dictionary;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.concurrent.Callable;

class HindiWordQuery implements Callable {

    final DictionaryManager dictionary;
    private final String tableName = "eng_hin";
    private final String columnName = "eng";

    private String word= null;

    public HindiWordQuery(DictionaryManager dictionary, String word) {
        this.dictionary = dictionary;
        this.word = word;
    }

    public Cursor queryHindiWords() {
        Cursor ret = null;

        SQLiteDatabase writableDatabase = dictionary.dbHelper.getWritableDatabase();

        String query = "SELECT * FROM " + tableName + " WHERE " + columnName + " LIKE ?";

        try {
            // With no % or _ in it, the word matches by whole text under LIKE, ignoring ASCII
            // case. An SQLException leaves ret null.
            ret = writableDatabase.rawQuery(query, new String[]{String.valueOf(word)});
        }
        catch( SQLException e ) {
            Log.e("DbPlaceAdopter", e.toString() );
        }
        return ret;
    }

    @Override
    public Object call() {
        return queryHindiWords();
    }
}
