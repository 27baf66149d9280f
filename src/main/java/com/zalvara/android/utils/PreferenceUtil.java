/*
 * Wraps one private SharedPreferences file in a lazily created singleton that stores string and
 * long values and clears the file on sign-out. getInstance opens the file once and keeps the
 * preferences object and a single shared editor in static fields. Every setter writes through that
 * editor and commits right away. clearPreference copies the values it keeps, wipes the file
 * through the same editor, writes the copies back and commits once, then empties a second
 * preference file.
 */
package com.zalvara.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvara.android.constants.AppConstants;

/**
 * To store and retrieve app preference
 */
public class PreferenceUtil implements Cloneable {
	public static final String INBOX_UPGRADE_TIMER = "INBOX_UPGRADE_TIMER";
	public static final String ACCEPTED_UPGRADE_TIMER = "ACCEPTED_UPGRADE_TIMER";
	public static final String SEARCH_RESULTS_UPGRADE_TIMER = "SEARCH_RESULTS_UPGRADE_TIMER";
	private static PreferenceUtil preferenceUtil;
	private static final String PREFERENCE_FILE_NAME = "zalvara.com.pref";
	private static SharedPreferences preferences;
	/**
	 * All setters and clearPreference share this editor, so edits staged through getEditor and
	 * left uncommitted are saved or wiped by whichever commit runs next.
	 */
	private static SharedPreferences.Editor editor;

	/**
	 * Only the first caller's context opens "zalvara.com.pref"; contexts passed later are ignored.
	 */
	public static PreferenceUtil getInstance(Context context) {
		if (preferenceUtil == null) {
			preferences = context.getSharedPreferences(PREFERENCE_FILE_NAME,
					Context.MODE_PRIVATE);
			editor = preferences.edit();
			preferenceUtil = new PreferenceUtil();
		}
		return preferenceUtil;
	}

	private PreferenceUtil() {
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return null;
	}

	/**
	 * commit() writes synchronously, and its boolean result is ignored.
	 */
	public void setPreference(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void setPreference(String key, Long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public SharedPreferences getPreference() {
		return preferences;
	}

	/**
	 * Returns null when the key is absent.
	 */
	public String getPreference(String key) {
		String value = preferences.getString(key, null);
		return value;

	}

	/**
	 * Returns -1 when the key is absent, so a stored -1 can't be told apart from a missing value.
	 */
	public long getPreferenceLong(String key) {
		return preferences.getLong(key, -1);

	}

	public boolean hasContainedPreferenceKey(String key) {
		return preferences.contains(key);
	}

	/**
	 * Uses a fresh editor instead of the shared one and commits at once.
	 */
	public void removePreferences(String key) {
		preferences.edit().remove(key).commit();
	}

	/**
	 * Clear app preference, keeping the email, the animation setting, the
	 * first run flag and the first-visit flags
	 * 
	 * @param context
	 */
	public void clearPreference(Context context) {
		// By default first run will be true
		boolean isFirstTime = getInstance(context).getPreference().getBoolean(
				"isFirstRun", true);

		// By default assumes if no key available first time visited
		boolean isFirstMatchVisit = getInstance(context)
				.hasContainedPreferenceKey("isFirstMatchVisit") ? true : false;
		// Each flag records only whether the key exists, whatever its value. Keys that exist are
		// rewritten below as "False", and missing ones stay missing.
		boolean isFirstAlbumVisit = getInstance(context)
				.hasContainedPreferenceKey("isFirstAlbumVisit") ? true : false;
		boolean isPhotoSwipe = getInstance(context).hasContainedPreferenceKey(
				"isFirstPhotoSwipe") ? true : false;
		boolean isFirstProfileVisit = getInstance(context)
				.hasContainedPreferenceKey("isFirstProfileVisit") ? true
				: false;
		boolean isFirstDaily10Visit = getInstance(context)
				.hasContainedPreferenceKey("isFirstDaily10Visit") ? true
				: false;
		boolean isFirstSearchVisit = getInstance(context)
				.hasContainedPreferenceKey("isFirstSearchVisit") ? true : false;
		boolean isSwipeLeftRight = getInstance(context)
				.hasContainedPreferenceKey("isFirstProfileSwipeLeftRight") ? true
				: false;
		boolean isShortList = getInstance(context).hasContainedPreferenceKey(
				"isFirstProfileShortlist") ? true : false;


		// These are read before editor.clear(), which would drop them. If a value is null, writing
		// it back with putString removes the key.
		String loggerMail = getInstance(context).getPreference("logger_email");
		String Animation = getInstance(context).getPreference("Animation");

		// SharedPreferences applies clear() before the puts staged in the same edit, so the values
		// written below survive the commit.
		editor.clear();

		editor.putString("logger_email", loggerMail);
		editor.putString("Animation", Animation);
		editor.putBoolean("isFirstRun", isFirstTime);

		if (isFirstAlbumVisit) {
			editor.putString("isFirstAlbumVisit", "False");
		}

		if (isPhotoSwipe) {
			editor.putString("isFirstPhotoSwipe", "False");
		}
		if (isFirstProfileVisit) {
			editor.putString("isFirstProfileVisit", "False");
		}

		if (isFirstSearchVisit) {
			editor.putString("isFirstSearchVisit", "False");
		}

		if (isFirstMatchVisit) {
			editor.putString("isFirstMatchVisit", "False");
		}

		if (isFirstDaily10Visit) {
			editor.putString("isFirstDaily10Visit", "False");
		}
		if (isSwipeLeftRight) {
			editor.putString("isFirstProfileSwipeLeftRight", "False");
		}

		if (isShortList) {
			editor.putString("isFirstProfileShortlist", "False");
		}

		// Besides dropping the key, this resets the three static holders in AppConstants to empty
		// strings.
		if (getInstance(context).hasContainedPreferenceKey(AppConstants.EVTPTVAL)) {
			if (editor != null)
				editor.remove(AppConstants.EVTPTVAL);
			AppConstants.EVT_LOC_HOLDER = "";
			AppConstants.EVT_REF_HOLDER = "";
			AppConstants.EVTPTVAL_HOLDER = "";
		}

		editor.commit();

		// A second preference file is emptied completely, with nothing kept.
		SharedPreferences preferences = context.getSharedPreferences(
				"uninstall_shared_preference", Context.MODE_PRIVATE);
		preferences.edit().clear().commit();

	}

}
