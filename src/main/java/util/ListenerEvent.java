package util;

/**
 * An event that a listener set delivers to each of its listeners.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
