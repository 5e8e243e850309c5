/*
 * Immutable pair of a load's task id and the bytes it had loaded when the event was made.
 */
package source;

/**
 * One load's identity and progress.
 */
public final class LoadEventInfo {
    public final long loadTaskId;
    public final long bytesLoaded;

    public LoadEventInfo(long loadTaskId, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.bytesLoaded = bytesLoaded;
    }
}
