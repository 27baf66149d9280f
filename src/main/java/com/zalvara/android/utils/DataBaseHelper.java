package com.zalvara.android.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The lookup database behind the search and refine pickers (MaritalStatus, MotherTonuge, Religion,
 * rel_caste, Countries, cities, Horoscope_Countries). It ships as the SQL script in
 * assets/lookup.sql, which is run once when the database file is first created. Callers open it,
 * query myDataBase and close it again.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "lookup.db";
    private static final int DB_VERSION = 1;
    private static final String DB_SCRIPT = "lookup.sql";

    private final Context context;

    /**
     * Set by openDataBase; invalid again after close.
     */
    public SQLiteDatabase myDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public void openDataBase() throws SQLException {
        myDataBase = getWritableDatabase();
    }

    /**
     * Runs inside the transaction SQLiteOpenHelper opens for onCreate, so a failing script leaves
     * no half-filled database behind. Statements end with ";" at the end of a line; lines
     * starting with "--" are comments.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DB_SCRIPT), "UTF-8"));
            StringBuilder statement = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                if (line.endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new SQLException("Cannot read " + DB_SCRIPT, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
