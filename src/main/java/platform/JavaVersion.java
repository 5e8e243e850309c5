package platform;

/**
 * Gson's JavaVersion, read as a field.
 */
public final class JavaVersion {
    public static final int majorVersion = com.google.gson.internal.JavaVersion.getMajorJavaVersion();

    private JavaVersion() {
    }
}
