package com.zalvara.android.data;

/**
 * Nothing of the save-settings reply body is read; only the envelope status counts.
 */
public class RequestSaveSettingsData {
}
