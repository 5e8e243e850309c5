package w4;

/**
 * Load event info of the ExoPlayer copy (obfuscated name); the events pass it on as it is.
 */
public final class j_2 {
}
