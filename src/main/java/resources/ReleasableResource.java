package resources;

/**
 * Something a media period holds until it is released (its extractor).
 */
public interface ReleasableResource {
    void release();
}
