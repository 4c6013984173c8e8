package app.listener;

/**
 * The payload of one event handed to an EventDispatcher.
 */
public class EventPayload {
}
