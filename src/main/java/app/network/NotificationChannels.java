/*
 * Builds a high-importance notification channel from an id and name; the caller must still
 * register it with the system.
 */
package app.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels
{
    public static NotificationChannel createChannel(String channelId, String channelName)
    {
        return new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
