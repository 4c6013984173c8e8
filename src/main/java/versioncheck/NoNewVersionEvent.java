/*
 * An immutable event object: the message is set once in the constructor and never changes.
 */
package versioncheck;

/**
 * Posted when the version check finds no newer version; message is the text to show.
 */
public class NoNewVersionEvent {
    public final String message;

    public NoNewVersionEvent(String message) {
        this.message = message;
    }
}
