/*
 * The running platform's SDK level, or null where android.os.Build is not available.
 */
package app.platform;

public final class SdkVersion {
    public static final Integer value;

    static {
        Integer sdk;
        try {
            sdk = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable e) {
            sdk = null;
        }
        value = sdk;
    }

    private SdkVersion() {
    }
}
