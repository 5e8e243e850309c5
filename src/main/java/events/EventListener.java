package events;

/**
 * A listener of bandwidth events, held in a datasource.ListenerHolder.
 */
public interface EventListener {
}
