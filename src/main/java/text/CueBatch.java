package text;

/**
 * ExoPlayer's CueGroup under the name the player listener uses.
 */
public final class CueBatch {
}
