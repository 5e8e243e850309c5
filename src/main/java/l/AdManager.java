package l;

/**
 * The screens' third name for app.ads.AdManager.
 */
public final class AdManager {
    private AdManager() {
    }

    public static app.ads.AdManager getInstance() {
        return app.ads.AdManager.getInstance();
    }
}
