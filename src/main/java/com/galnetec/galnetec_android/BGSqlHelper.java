/*
 * Opens galnetec_events.db and creates a single events table with an autoincrement _id and one
 * text column for each EVENTS_COLUMNS entry.
 */
package com.galnetec.galnetec_android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of the "events" table that BGEventsDAO fills and BGDispatcherRunnable empties.
 */
public class BGSqlHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "galnetec_events.db";
    private static final int DATABASE_VERSION = 1;

    public static final String[] EVENTS_COLUMNS = {
            "name", "eType", "screen_name", "data", "start_time", "sst", "sId", "uId"
    };

    public BGSqlHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table events (_id integer primary key autoincrement");
        // Every column, start_time included, is declared text, so values are stored and compared
        // as strings.
        for (String column : EVENTS_COLUMNS) {
            sql.append(", ").append(column).append(" text");
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, discarding unsent events, before recreating it
        // empty.
        db.execSQL("drop table if exists events");
        onCreate(db);
    }
}
