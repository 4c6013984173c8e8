/*
 * Stand-in for the Athena analytics SDK's com.transsion.athena.data.TrackData (the maker's own SDK, not on
 * any registry): the parameters of one tracked event, kept in memory in the order they were put. Nothing is
 * sent anywhere.
 */
package com.transsion.athena.data;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class TrackData {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Integer> types = new LinkedHashMap<>();

    public TrackData add(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public TrackData putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    public TrackData putInt(int value, int type, String key) {
        values.put(key, value);
        types.put(key, type);
        return this;
    }

    public TrackData putLong(long value, String key) {
        values.put(key, value);
        return this;
    }

    public TrackData putBundle(int type, String key, Bundle value) {
        values.put(key, value);
        types.put(key, type);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Map<String, Object> getValues() {
        return Collections.unmodifiableMap(values);
    }

    @Override
    public String toString() {
        return "TrackData" + values;
    }
}
