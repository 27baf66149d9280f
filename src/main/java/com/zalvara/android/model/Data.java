package com.zalvara.android.model;

/**
 * Payload of the go-away response (GoAwayModel); no caller reads its members.
 */
public class Data {
}
