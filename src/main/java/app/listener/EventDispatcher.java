/*
 * Receives each event payload through a single callback method.
 */
package app.listener;

public interface EventDispatcher {
    void onEvent(EventPayload event);
}
