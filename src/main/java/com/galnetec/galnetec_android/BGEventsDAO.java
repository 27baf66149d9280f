/*
 * Stores analytics events as rows of the SQLite "events" table and reads them back as JSON
 * objects. A caller runs open() on a Context-built DAO first, inserts with registerEvent, and
 * removes rows by id or clears a whole table. fetchPendingEventsForSending fills the two pending
 * lists, which getAllPendingEvents and getAllStartPendingEvents then return. Those lists are
 * shared state replaced on each fetch, so they are null before the first fetch and hold only the
 * latest result. A DAO built from a path has no helper, so open() leaves db unset.
 */
package com.galnetec.galnetec_android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BGEventsDAO {
	/**
	 * Non-start rows from the most recent fetch; null until a fetch has run.
	 */
	ArrayList<JSONObject> pEvents;
	/**
	 * Rows whose eType column is "start" from the most recent fetch; null until a fetch has run.
	 */
	ArrayList<JSONObject> pStartEvents;

	private SQLiteDatabase db;
	private BGSqlHelper dbhelper;
	private final String TAG = "APEDAO";
	private String db_path;

	public BGEventsDAO(Context context) {
		// In a new instance the field is still null, so a helper is always created here.
		if (dbhelper == null) {
			dbhelper = new BGSqlHelper(context);
		}
	}

	public BGEventsDAO(String db_path) {
		this.db_path = db_path;
	}

	/**
	 * Does nothing without a helper; otherwise it opens the writable database that every query and
	 * insert below uses, and records its path.
	 */
	public void open() throws SQLException {
		if (dbhelper != null) {
			db = dbhelper.getWritableDatabase();
			db_path = db.getPath();
			BGUtils.BGLogDebug(TAG," DB PATH " + db_path);
		}
	}

	public void close() {
		if (dbhelper != null) {
			dbhelper.close();
		}

		if ((db != null) && (db.isOpen())) {
			db.close();
		}
	}

	/**
	 * Copies only keys listed in EVENTS_COLUMNS; a column missing from the event throws
	 * JSONException and is skipped, and keys outside that list are dropped. getString turns
	 * non-string values into text, so a nested "data" object is stored as its JSON string. Returns
	 * the new row id, or -1 if the insert fails.
	 */
	public  long registerEvent(JSONObject event) {
		ContentValues values = new ContentValues();
		for (String colName : BGSqlHelper.EVENTS_COLUMNS) {
			String val;
			try {
				val = event.getString(colName);
			} catch (JSONException e) {
				continue;
			}
			values.put(colName, val);
		}
		BGUtils.BGLogError(TAG, "register event  " + event.toString());
		BGUtils.BGLogError(TAG, "content values " +values.toString());
		long insertId = db.insert("events", null, values);
		return insertId;
	}

	public void deleteAllData(String tableName) {
		db.delete(tableName, null, null);
	}

	/**
	 * The limit is joined into the SQL text, so a count of 50 gives "select * from events limit
	 * 50".
	 */
	public void fetchPendingEventsForSending(int count)
	{
		String rawQueryString = "select * from events limit " + count;
		String[] rawQueryParams = {};
		Cursor resultSet = db.rawQuery(rawQueryString, rawQueryParams);

		if (resultSet != null) {
			// New lists are created on each fetch, so results from an earlier fetch are discarded
			// rather than added to.
			pEvents = new ArrayList<JSONObject>();
			pStartEvents = new ArrayList<JSONObject>();
			resultSet.moveToFirst();
			BGUtils.BGLogError(TAG,"Got "+ resultSet.getCount() +"results" );
			while (!resultSet.isAfterLast()) {
				JSONObject event = new JSONObject();
				boolean isStartEvent = false;

				String[] columnNames = resultSet.getColumnNames();

				for (String columnName : columnNames) {
					String value = resultSet.getString(resultSet
							.getColumnIndex(columnName));
					try {
						// Stored "data" text is parsed back into a JSONObject; a null column
						// becomes "". If parsing fails, the event simply lacks a "data" key.
						if (columnName.equals("data")) {
							if (value != null) {
								JSONObject data = new JSONObject(value);
								event.put(columnName, data);
							} else {
								event.put(columnName, "");
							}
						} else {
							event.put(columnName, value);
						}

						// A value of "start" in the eType column routes the row to
						// pStartEvents.
						if (columnName.equals("eType") && value != null && value.equals("start")) {
							isStartEvent = true;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (isStartEvent) {
					pStartEvents.add(event);
					BGUtils.BGLogDebug("pending start event" , event.toString());
				} else {
					pEvents.add(event);
					BGUtils.BGLogDebug("pending  event" , event.toString());

				}
				resultSet.moveToNext();
			}
			if ((resultSet != null) && (!resultSet.isClosed()))
			{
				try{
					resultSet.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}


	}

	public void deleteEventById(long insertId) {
		db.delete("events", "_id = ?",new String[]{""+insertId});
	}


	/**
	 * Copies every column except _id as plain strings, so "data" stays text here, unlike in the
	 * fetch. If no row matches, the result is an empty object. Null is returned only when the
	 * query returns no cursor.
	 */
	public JSONObject getEventFromId(long insertId) throws JSONException {
		String rawQueryString = "select * from events where _id = ?";
		String[] rawQueryParams = {Long.toString(insertId)};
		Cursor resultSet = db.rawQuery(rawQueryString, rawQueryParams);
		JSONObject event = new JSONObject();
		if (resultSet != null) {
			resultSet.moveToFirst();
			while (!resultSet.isAfterLast()) {


				String[] columnNames = resultSet.getColumnNames();

				for (String columnName : columnNames) {
					if (columnName.compareTo("_id") == 0) {
						continue;
					}
					String value = resultSet.getString(resultSet
							.getColumnIndex(columnName));
					event.put(columnName, value);
				}
				resultSet.moveToNext();
			}
			if ((resultSet != null) && (!resultSet.isClosed()))
			{
				try{
					resultSet.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			return event;
		}
		return null;
	}
	/**
	 * Returns the list from the latest fetch itself, not a copy.
	 */
	public ArrayList<JSONObject> getAllPendingEvents()
	{
		return pEvents;
	}
	public ArrayList<JSONObject> getAllStartPendingEvents()
	{
		return pStartEvents;
	}

}
