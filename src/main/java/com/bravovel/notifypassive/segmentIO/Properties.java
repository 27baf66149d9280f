/*
 * A string-keyed map that keeps insertion order; its put helpers return the map itself, so event
 * properties can be built in one chained expression.
 */
package com.bravovel.notifypassive.segmentIO;

import java.util.LinkedHashMap;

/**
 * Key/value properties sent with a tracked event.
 */
public class Properties extends LinkedHashMap<String, Object> {

    public Properties() {
        super();
    }

    public Properties putValue(String key, String value) {
        put(key, value);
        return this;
    }

    public Properties putTimeStamp(String timeStamp) {
        put("timestamp", timeStamp);
        return this;
    }
}
