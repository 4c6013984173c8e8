/*
 * Stand-in for the maker's com.transsion.ga.ErrorReporter (not on any registry): records a caught error with
 * the place it came from in memory (ErrorReports).
 */
package com.transsion.ga;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String tag, Throwable error) {
        ErrorReports.add(tag, error);
    }
}
