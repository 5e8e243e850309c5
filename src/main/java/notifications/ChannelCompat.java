package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * The "warning_ads" notification channel of the test-ad-id warning (Android 8.0 and later).
 */
public final class ChannelCompat {
    public static NotificationChannel channel;

    private ChannelCompat() {
    }

    /**
     * Builds the channel once; callers check for API 26 first.
     */
    public static void prepare() {
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("warning_ads", "Warning Ads", NotificationManager.IMPORTANCE_LOW);
        }
    }
}
