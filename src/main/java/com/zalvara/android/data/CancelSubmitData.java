package com.zalvara.android.data;

/**
 * Payload of the cancel response; callers read only the status of the model around it.
 */
public class CancelSubmitData {
}
