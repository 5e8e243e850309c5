package app.flags;

/**
 * Whether the ads run in the develop variant (sandbox tracking); set by MyApplication.
 */
public final class VariantFlags {
    public static boolean isVariantDev;

    private VariantFlags() {
    }
}
