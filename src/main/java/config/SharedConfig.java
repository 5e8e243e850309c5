package config;

/**
 * Build flags of the ad library. This is a release build: a test ad id found at run time throws
 * (AdManager.showTestIdWarning).
 */
public final class SharedConfig {
    public static final boolean IS_DEBUG = false;

    private SharedConfig() {
    }
}
