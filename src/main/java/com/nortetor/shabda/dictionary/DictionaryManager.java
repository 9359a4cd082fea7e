/*
 * Answers dictionary lookups and keeps a recent-word history, all against one SQLite file that
 * DatabaseHelper copies out of the app assets when the manager is built. A lookup submits the five
 * query Callables (English entry, Hindi meaning, definition, synonyms, antonyms) to a fresh
 * five-thread pool. It then waits on their Futures in a fixed order and folds each result into a
 * string map, either as the first row or as a comma-joined list. The two lookup methods share this
 * flow but use different map keys. Cursors opened here are closed here, except the one searchWords
 * hands back.
 */
package com.nortetor.shabda.dictionary;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nortetor.shabda.WordPair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DictionaryManager{

	/**
	 * Package-visible so the query Callables can reach the database through it; it is set once in
	 * the constructor and shared by every method.
	 */
	DatabaseHelper			dbHelper;
    /**
     * Covers only the asset copy during construction.
     */
    private ProgressDialog  progressDialog;
    private Context         context;

    /**
     * Builds and shows a ProgressDialog, so it needs a Context that can display one. The copy runs
     * synchronously between show and dismiss, so the dialog is gone before the constructor
     * returns. An IOException from the copy is only printed, and construction still completes.
     */
    public DictionaryManager(Context context){
        this.context = context;
        this.progressDialog = new ProgressDialog(context);

        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.dbHelper = new DatabaseHelper(context);
        try {
            dbHelper.copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Turns the part-of-speech codes n, pl, v, a and adv, each with or without a trailing dot,
     * into full words and always wraps the result in parentheses; other codes pass through
     * unchanged. For example, "v." gives "(verb)" and "prep" gives "(prep)". A null type throws
     * NullPointerException at the first equals.
     */
    private String expandWordType(String type) {
        if(type.equals("n")|| type.equals("n.")){
            type = "noun";
        }else if(type.equals("pl") || type.equals("pl.")){
            type = "plural";
        }else if(type.equals("v") || type.equals("v.")){
            type = "verb";
        }else if(type.equals("a") || type.equals("a.")){
            type = "adjective";
        }
        else if(type.equals("adv") || type.equals("adv.")){
            type = "adverb";
        }
        type = "(" + type + ")";

        return type;
    }

    public Map<String,String> getRandomWord() {

        Random random = new Random();
        // nextInt(200000) gives 0 to 199999, so the +1 yields ids 1 to 200000. english_word needs
        // a row for each such id, since getString on an empty cursor throws.
        int randNumber= random.nextInt(200000) + 1;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();

        String query = "SELECT word FROM english_word WHERE _id = " + randNumber;
        Cursor cursor = writableDatabase.rawQuery(query,null);
        cursor.moveToFirst();
        String word = cursor.getString(cursor.getColumnIndex("word"));
        cursor.close();

        // The chosen word then goes through the full five-table lookup, so the result has the same
        // keys as lookupWord.
        return lookupWord(word);

    }

    /**
     * Adds the word to recent_word with today's date. Saving the same word twice stores two rows.
     */
    public void saveRecentWord(String word){

        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();

        String queryCount = "SELECT Count(*) AS COUNT FROM recent_word";
        Cursor cursorCount = writableDatabase.rawQuery(queryCount,null);
        cursorCount.moveToFirst();
        String count = cursorCount.getString(cursorCount.getColumnIndex("COUNT"));
        cursorCount.close();

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1: month index 2 is written as 3. Day and month
        // are not zero-padded.
        String date = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);

        // A plain insert runs while the table holds at most 100 rows, so it grows to 101. From
        // then on, each save removes one row and adds one, holding the table at that size.
        if (Integer.parseInt(count) <= 100)
        {
            String query = "INSERT INTO recent_word(word, date) VALUES(?, ?)";
            writableDatabase.execSQL(query, new Object[]{String.valueOf(word), date});
        }
        else
        {
            // The delete and insert share a transaction. endTransaction in finally commits only
            // after setTransactionSuccessful, so a failed insert also undoes the delete.
            writableDatabase.beginTransaction();
            try {
                // The subquery has no ORDER BY, so the removed row is whichever _id SQLite returns
                // first.
                String queryDelete = "DELETE FROM recent_word WHERE _id = (SELECT _id FROM recent_word LIMIT 1)";
                writableDatabase.execSQL(queryDelete);
                String queryInsert = "INSERT INTO recent_word(word, date) VALUES(?, ?)";
                writableDatabase.execSQL(queryInsert, new Object[]{String.valueOf(word), date});

                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns the saved words newest first by descending _id, repeats included. An empty table
     * gives null rather than an empty list, so callers must check for null.
     */
    public ArrayList<String> getRecentWords(){
        ArrayList<String> recentWords = null;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        String query = "SELECT word FROM recent_word ORDER BY _id desc";
        Cursor cursor = writableDatabase.rawQuery(query, null);

        if(cursor.getCount() != 0){
            recentWords = new ArrayList<String>();
            while(cursor.moveToNext()){
                recentWords.add(cursor.getString(cursor.getColumnIndex("word")));
            }
        }
        cursor.close();
        return recentWords;
    }

    /**
     * Returns a map with keys Word, Hindi, Definition, Synonym and Antonym, each present only when
     * its query found rows, so an unknown word yields an empty map. Word joins the first English
     * row's word with its expanded type; for example, "run" and "v" give "run (verb)". Hindi and
     * Definition take the first row, while Synonym and Antonym join every row.
     */
    public Map<String,String> lookupWord(String word){

        Map<String,String> result = new HashMap<String, String>();

        Cursor cursorResultEnglishWord = null;
        Cursor cursorResultHindiWord=null;
        Cursor cursorResultDefinition = null;
        Cursor cursorResultSynoyms = null;
        Cursor cursorResultAntoyms = null;

        // Reused for joining synonyms and then antonyms
        final StringBuffer sb = new StringBuffer();


        // A new pool per call, with one thread per query, lets all five queries run at once.
        // shutdown in finally lets those threads end after their tasks.
        ExecutorService executor = Executors.newFixedThreadPool(5);
        Future<Cursor> englishWordCursor = executor.submit(new EnglishWordQuery(this, word));
        Future<Cursor> hindiWordCursor = executor.submit(new HindiWordQuery(this, word));
        Future<Cursor> definitionWordCursor= executor.submit(new DefinitionQuery(this, word));
        Future<Cursor> synonymWordCursor = executor.submit(new SynonymQuery(this, word));
        Future<Cursor> antonymWordCursor = executor.submit(new AntonymQuery(this, word));



        // The Futures are awaited in a fixed order. An InterruptedException or ExecutionException
        // skips the remaining steps, and the returned map keeps only the entries put before it.
        try {
            // 1. English
            cursorResultEnglishWord = englishWordCursor.get();

            if (cursorResultEnglishWord.getCount() > 0) {
                cursorResultEnglishWord.moveToFirst();

                String englishWord = cursorResultEnglishWord.getString(cursorResultEnglishWord.getColumnIndex("word"));
                String word_type = cursorResultEnglishWord.getString(cursorResultEnglishWord.getColumnIndex("word_type"));
                result.put("Word", englishWord +" " + expandWordType(word_type));
            }

            // 2. Hindi
            cursorResultHindiWord =hindiWordCursor.get();

            if (cursorResultHindiWord.getCount() > 0) {
                cursorResultHindiWord.moveToFirst();
                result.put("Hindi", cursorResultHindiWord.getString(cursorResultHindiWord.getColumnIndex("hin")));
            }

            // 3. Definition
            cursorResultDefinition = definitionWordCursor.get();

            if (cursorResultDefinition.getCount() > 0) {
                cursorResultDefinition .moveToFirst();
                result.put("Definition", cursorResultDefinition.getString(cursorResultDefinition.getColumnIndex("definition")));
            }


            // 4. Synonym
            cursorResultSynoyms = synonymWordCursor.get();

            if (cursorResultSynoyms.getCount() > 0) {
                // Starting before the first row, moveToNext visits each row once. isLast drops the
                // separator after the final row, so rows a, b, c give "a, b, c".
                while (cursorResultSynoyms.moveToNext()) {
                    String synonym_word = cursorResultSynoyms.getString(cursorResultSynoyms.getColumnIndex("synonym"));
                    if (cursorResultSynoyms.isLast()) {
                        sb.append(synonym_word);
                    }
                    else {
                        sb.append(synonym_word + ", ");
                    }
                }
                result.put("Synonym", sb.toString());
            }


            // 5. Antonym
            cursorResultAntoyms = antonymWordCursor.get();
            // Emptying the shared buffer keeps the synonym text out of the antonym list.
            sb.delete(0, sb.length());

            if (cursorResultAntoyms.getCount() > 0) {
                while (cursorResultAntoyms.moveToNext()) {
                    String antonym_word = cursorResultAntoyms.getString(cursorResultAntoyms.getColumnIndex("antonym"));
                    if (cursorResultAntoyms.isLast()) {
                        sb.append(antonym_word);
                    }
                    else {
                        sb.append(antonym_word + ", ");
                    }
                }
                result.put("Antonym", sb.toString());
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so each cursor that was obtained is closed; a cursor that is
            // still null was never fetched.
            executor.shutdown();
            if (cursorResultEnglishWord != null) cursorResultEnglishWord.close();
            if (cursorResultHindiWord != null) cursorResultHindiWord.close();
            if (cursorResultDefinition != null) cursorResultDefinition.close();
            if (cursorResultSynoyms != null) cursorResultSynoyms.close();
            if (cursorResultAntoyms != null) cursorResultAntoyms.close();
        }

        return result;

    }

    /**
     * Prefix search over english_word, sorted by word. The returned cursor stays open, and the
     * caller must close it.
     */
    public Cursor searchWords(String input){
        Log.d("DATABASE", "getInputResult "+ input.toString());
        Cursor c = null;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();

        String sqlTables = "SELECT * FROM english_word";

        if( input != null )
        {
            // Trimming and the trailing % make a prefix pattern: " ap " becomes "ap%", matching
            // apple and apt.
            input = input.trim() + "%";
            sqlTables += " WHERE word LIKE ? ORDER BY word";

        }

        String[] selectionArgs = {input};

        try
        {
            c = writableDatabase.rawQuery(sqlTables, selectionArgs);

            if( c != null )
                return c;

        }
        catch( SQLException e )
        {
            Log.e( "DbPlaceAdopter", e.toString() );
        }

        if( c == null )
            Log.d("DATABASE", "NULL");
        else
            Log.d("DATABASE", "NOT NULL");

        return c;

    }

	/**
	 * Reads every row of the named table into WordPair objects built from its EngWord and
	 * HindiWord columns. The name is concatenated into the SQL, so it must be a table the app
	 * defines, never user text. An empty table gives an empty list, unlike getRecentWords.
	 */
	public ArrayList<WordPair> getWordPairs(String table){

        ArrayList<WordPair> wordPairs = new ArrayList<WordPair>();

        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();

        String query = "SELECT * FROM " + table;
        Cursor cursor = writableDatabase.rawQuery(query, null);

        while(cursor.moveToNext()){
            String engWord = cursor.getString(cursor.getColumnIndex("EngWord"));
            String hindiWord = cursor.getString(cursor.getColumnIndex("HindiWord"));
            WordPair wp = new WordPair(engWord, hindiWord);
            wordPairs.add(wp);
        }
        cursor.close();
		
		return wordPairs;
	}

    /**
     * Runs the same five concurrent lookups and formatting as lookupWord but returns the results
     * under the upper-case keys WORD, HINDI, DEFINITION, SYNONYM and ANTONYM. It also prints the
     * English and Hindi values to standard output.
     */
    public Map<String,String> lookupWordForDisplay(String word){

        Cursor cursorResultEnglishWord = null;
        Cursor cursorResultHindiWord=null;
        Cursor cursorResultDefinition = null;
        Cursor cursorResultSynoyms = null;
        Cursor cursorResultAntoyms = null;
        ExecutorService executor = Executors.newFixedThreadPool(5);
        Future<Cursor> englishWordCursor = executor.submit(new EnglishWordQuery(this, word));
        Future<Cursor> hindiWordCursor = executor.submit(new HindiWordQuery(this, word));
        Future<Cursor> definitionWordCursor = executor.submit(new DefinitionQuery(this, word));
        Future<Cursor> synonymWordCursor = executor.submit(new SynonymQuery(this, word));
        Future<Cursor> antonymWordCursor = executor.submit(new AntonymQuery(this, word));


        Map<String,String> result = new HashMap<String, String>();

        // Reused for joining synonyms and then antonyms
        final StringBuffer sb = new StringBuffer();

        // As in lookupWord, an exception from any Future ends the reads, and the method returns
        // what was gathered so far.
        try {

            // 1. English
            cursorResultEnglishWord = englishWordCursor.get();
            if (cursorResultEnglishWord.getCount() > 0) {
                cursorResultEnglishWord.moveToFirst();

                String englishWord = cursorResultEnglishWord.getString(cursorResultEnglishWord.getColumnIndex("word"));
                String word_type = cursorResultEnglishWord.getString(cursorResultEnglishWord.getColumnIndex("word_type"));

                System.out.println("Word : " + englishWord + " , " + word_type);
                result.put("WORD", englishWord + " " + expandWordType(word_type));
            }

            // 2. Hindi
            cursorResultHindiWord = hindiWordCursor.get();
            if (cursorResultHindiWord.getCount() > 0) {
                cursorResultHindiWord.moveToFirst();
                String hindiWord = cursorResultHindiWord.getString(cursorResultHindiWord.getColumnIndex("hin"));
                System.out.println("Hindi : " + hindiWord);
                result.put("HINDI", hindiWord);
            }

            // 3. Definition
            cursorResultDefinition = definitionWordCursor.get();
            if (cursorResultDefinition.getCount() > 0) {
                cursorResultDefinition .moveToFirst();

                result.put("DEFINITION", cursorResultDefinition.getString(cursorResultDefinition.getColumnIndex("definition")));
            }

            // 4. Synonym
            cursorResultSynoyms = synonymWordCursor.get();
            if (cursorResultSynoyms.getCount() > 0) {
                while (cursorResultSynoyms.moveToNext()) {

                    String synonym_word = cursorResultSynoyms.getString(cursorResultSynoyms.getColumnIndex("synonym"));
                    if (cursorResultSynoyms.isLast()) {
                        sb.append(synonym_word);
                    }
                    else {
                        sb.append(synonym_word + ", ");
                    }
                }
                result.put("SYNONYM", sb.toString());
            }

            // 5. Antonym
            cursorResultAntoyms = antonymWordCursor.get();
            // The buffer still holds the joined synonyms, so it is emptied before antonyms are
            // added.
            sb.delete(0, sb.length());

            if (cursorResultAntoyms.getCount() > 0) {
                while (cursorResultAntoyms.moveToNext()) {
                    String antonym_word = cursorResultAntoyms.getString(cursorResultAntoyms.getColumnIndex("antonym"));
                    if (cursorResultAntoyms.isLast()) {
                        sb.append(antonym_word);
                    }
                    else {
                        sb.append(antonym_word + ", ");
                    }
                }
                result.put("ANTONYM", sb.toString());
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } finally {
            executor.shutdown();
            if (cursorResultEnglishWord != null) cursorResultEnglishWord.close();
            if (cursorResultHindiWord != null) cursorResultHindiWord.close();
            if (cursorResultDefinition != null) cursorResultDefinition.close();
            if (cursorResultSynoyms != null) cursorResultSynoyms.close();
            if (cursorResultAntoyms != null) cursorResultAntoyms.close();
        }

        return result;
    }
}
