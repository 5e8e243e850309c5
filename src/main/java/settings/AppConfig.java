package settings;

/** A configuration value the editor reads on resume; 0 until something sets it. */
public final class AppConfig {
    public static int value;
}
