package com.zalvara.android.data;

/**
 * Payload of the maybe-list response; no caller reads its members.
 */
public class MayListData {
}
