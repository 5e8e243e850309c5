package ph.talrolor.photoslideshowwithmusic;

/**
 * Build variant: false in the production build (ads config "production").
 */
public final class BuildFlags {
    public static final boolean isDevelop = false;

    private BuildFlags() {
    }
}
