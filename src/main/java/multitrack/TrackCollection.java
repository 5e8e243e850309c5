package multitrack;

/**
 * The seek indexes of all tracks of a stream.
 */
public final class TrackCollection {
    public final TrackIndex[] tracks;

    public TrackCollection(TrackIndex[] tracks) {
        this.tracks = tracks;
    }
}
