/*
 * Part of the stand-in for the maker's crash/error SDK (com.transsion.ga, not on any registry): the errors
 * reported through ErrorReporter and ErrorTracker, kept in memory (newest last). Nothing is sent anywhere.
 */
package com.transsion.ga;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ErrorReports {

    /** One reported error: where it happened and what was thrown. */
    public static final class Entry {
        public final String tag;
        public final Throwable error;
        public final long time;

        Entry(String tag, Throwable error) {
            this.tag = tag;
            this.error = error;
            this.time = System.currentTimeMillis();
        }
    }

    private static final int MAX_ENTRIES = 200;
    private static final List<Entry> ENTRIES = new ArrayList<>();

    private ErrorReports() {
    }

    static void add(String tag, Throwable error) {
        synchronized (ENTRIES) {
            if (ENTRIES.size() == MAX_ENTRIES) {
                ENTRIES.remove(0);
            }
            ENTRIES.add(new Entry(tag, error));
        }
    }

    public static List<Entry> getEntries() {
        synchronized (ENTRIES) {
            return Collections.unmodifiableList(new ArrayList<>(ENTRIES));
        }
    }
}
