package app.thumbnail;

/**
 * Listener of the slide thumbnail strip; subclasses override what they handle.
 */
public abstract class ThumbnailCallback {
}
