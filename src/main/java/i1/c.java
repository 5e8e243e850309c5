package i1;

/**
 * Glide's UnitModelLoader under its R8 name: the loader that hands a model on as it is; c is its
 * single instance.
 */
public final class c implements e_2 {
    public static final c c = new c();

    private c() {
    }
}
