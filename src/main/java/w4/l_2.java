package w4;

/**
 * Masking timeline of the ExoPlayer copy (obfuscated name): i is the replaced child period uid, j
 * the uid that stands for it outside.
 */
public final class l_2 {
    public static final Object j = new Object();
    public Object i;
}
