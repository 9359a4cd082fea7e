package com.nortetor.shabda.dictionary;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in the assets instead of building one. onCreate and onUpgrade are
 * empty, so the schema exists only in the copied file.
 */
class DatabaseHelper extends SQLiteOpenHelper
{
    private String databasePath;
    private static String databaseName = "shabda.db";
    private static final int DATABASE_VERSION = 1;
    private final Context context;


    /**
     * Keeps a reference of the passed context in order to access the application assets.
     */
    public DatabaseHelper(Context context)
    {
        super(context, databaseName, null, DATABASE_VERSION);
        this.context = context;
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Copies the database from the assets folder into the databases folder if it is not there yet.
     * */
    final void copyDatabaseFromAssets() throws IOException {

        // The copy runs only when opening the file read-only fails, so an existing file is never
        // overwritten, even by a newer asset.
        if (!databaseExists()) {

            // The toast is shown before the copy starts, so it appears even if the copy then
            // fails.
            Toast.makeText(context, "Database Copied Successfully", Toast.LENGTH_LONG).show();

            String outFileName = databasePath + databaseName;

            InputStream inStream = context.getAssets().open(databaseName);
            File f = new File(databasePath);

            if (!f.exists()) {
                f.mkdirs();
            }

            OutputStream outfStream = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int len;

            // read() returns -1 at the end of the stream; the loop copies 1024-byte chunks until
            // then.
            while ((len = inStream.read(buffer)) > 0) {
                outfStream.write(buffer, 0, len);
            }

            outfStream.flush();
            // If an exception is thrown during the copy, neither stream is closed and a partial
            // file can be left behind.
            outfStream.close();
            inStream.close();
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;

        try {
            String myPath = databasePath + databaseName;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

            checkDB.close();

        } catch (SQLException e) {
            // database doesn't exist yet.
        }
        // checkDB stays null only when openDatabase threw, so a file that exists but cannot be
        // opened counts as missing.
        return checkDB != null;
    }
}
