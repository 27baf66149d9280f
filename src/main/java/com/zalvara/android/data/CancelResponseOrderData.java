package com.zalvara.android.data;

/**
 * Nothing of the cancel-order reply body is read; the screen closes once the reply arrives.
 */
public class CancelResponseOrderData {
}
