package i1;

/**
 * Glide's ModelLoaderFactory under its R8 name: a builds the loader.
 */
public interface f_2 {
    e_2 a(s0.a_2 params);
}
