package audio;

/**
 * ExoPlayer's AudioAttributes under the name the player listener uses.
 */
public final class AudioSettings {
}
