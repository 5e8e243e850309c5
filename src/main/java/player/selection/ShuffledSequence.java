package player.selection;

import java.util.List;

import player.source.PlaylistEntry;

/**
 * ExoPlayer's TrackSelectionOverride under the name the track picker uses: the tracks chosen in
 * one group.
 */
public final class ShuffledSequence {
    public final PlaylistEntry group;
    public final List<Integer> trackIndices;

    public ShuffledSequence(PlaylistEntry group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
