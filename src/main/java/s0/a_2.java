package s0;

/**
 * Glide's MultiModelLoaderFactory under its R8 name, as the argument a loader factory receives.
 */
public final class a_2 {
}
