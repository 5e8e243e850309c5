package settings;

/**
 * Process-wide ad settings, created on first use.
 */
public final class AdSettings {
    private static AdSettings instance;

    private AdSettings() {
    }

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }
}
