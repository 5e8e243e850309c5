package store;

/**
 * One step of the event store's work: takes the database (or a cursor) and returns a result.
 */
public interface FrameTexture {
    Object apply(Object input);
}
