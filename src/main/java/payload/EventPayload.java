package payload;

/**
 * The event an EventHolder carries; no value of it is read.
 */
public final class EventPayload {
}
