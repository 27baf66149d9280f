/*
 * Single-callback contract whose one method takes no arguments and returns nothing.
 */
package com.zalvara.android.interfaces;

public interface OfflineListener {
    void dismissloader();
}
