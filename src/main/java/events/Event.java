package events;

/**
 * An event handed to onEvent.
 */
public interface Event {
}
