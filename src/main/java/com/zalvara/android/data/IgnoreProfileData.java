package com.zalvara.android.data;

/**
 * Payload of the ignore or decline response; callers read only the status of the model around it.
 */
public class IgnoreProfileData {
}
