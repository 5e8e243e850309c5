package player.source;

/**
 * ExoPlayer's TrackGroup under the name the track picker uses: one group of tracks of the same
 * content. It keys the picker's overrides.
 */
public final class PlaylistEntry {
}
