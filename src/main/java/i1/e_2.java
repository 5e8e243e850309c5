package i1;

/**
 * Glide's ModelLoader under its R8 name (MediaFileHelper's merged loader-factory role).
 */
public interface e_2 {
}
