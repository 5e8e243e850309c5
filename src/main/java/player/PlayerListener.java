package player;

import com.google.android.exoplayer2.metadata.Metadata;

import audio.FrameSource;
import text.TextCues;
import tracks.TrackParameters;
import video.TrackBounds;

/**
 * The player listener as the ExoPlayer copy's queued events call it (androidx.core.view.inputmethod
 * b_2, kinds 20 to 27): one method per changed value.
 */
public interface PlayerListener {
    void onMediaInfoChanged(MediaInfo mediaInfo);

    void onFrameSourceChanged(FrameSource frameSource);

    void onTrackParametersChanged(TrackParameters trackParameters);

    void onMetadata(Metadata metadata);

    void onPlaybackInfoChanged(PlaybackInfo playbackInfo);

    void onCues(TextCues cues);

    void onTrackBoundsChanged(TrackBounds trackBounds);
}
