package app.media.metadata;

/**
 * The media item that an InfoEntry describes; it carries no data of its own.
 */
public final class MediaInfo {
}
