package w4;

/**
 * Masking media source of the ExoPlayer copy (obfuscated name); o is its masking timeline.
 */
public class n_2 extends f_2 {
    public final l_2 o = new l_2();
}
