package text;

/**
 * ExoPlayer's current text cues as the player's event lambdas hand them to a PlayerListener.
 */
public final class TextCues {
}
