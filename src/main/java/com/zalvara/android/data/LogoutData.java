package com.zalvara.android.data;

/**
 * Payload of the logout response; callers read only the status of the model around it.
 */
public class LogoutData {
}
