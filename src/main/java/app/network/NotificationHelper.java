/*
 * Builds and posts a push notification from a title, message, timestamp string, target intent and
 * optional image URL. showNotification wraps the intent in a PendingIntent and creates the
 * builder, then tries to download the URL's image for a big-picture notification; when the URL is
 * missing, malformed or yields no bitmap, it passes the same builder and PendingIntent to
 * showTextNotification. Both paths scale the launcher icon, parse the timestamp and register the
 * channel on Android O and later before posting.
 */
package app.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.appsflyer.adrevenue.R;

import compat.ChannelSetup;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Helper class for managing notifications.
 */
public final class NotificationHelper
{
    /**
     * Separate ids for the picture and text notifications: posting again with the same id replaces
     * the earlier notification of that kind, while one of each kind can be shown at once.
     */
    private static final int NOTIFICATION_ID       = 101;
    private static final int NOTIFICATION_ID_TEXT  = 110;

    /**
     * Alternating off and on durations in milliseconds, starting with a one-second wait, so the
     * device vibrates twice for one second each with one-second gaps.
     */
    public final long[] vibratePattern;
    public final Context context;

    public NotificationHelper(Context context)
    {
        vibratePattern = new long[]{1000, 1000, 1000, 1000, 1000};
        this.context = context;
    }

    /**
     * Posts nothing when message is null or empty; createdAt is read as yyyy-MM-dd HH:mm:ss to set
     * the shown time.
     */
    public void showNotification(String title,
                                 String message,
                                 String createdAt,
                                 Intent resultActivity,
                                 String url)
    {
        // If there is no message, don't notify
        if (TextUtils.isEmpty(message))
        {
            return;
        }

        // If the target activity is already in the task, activities above it are closed and the
        // existing instance receives the intent instead of a new one being started.
        resultActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int i = Build.VERSION.SDK_INT;
        int requestId;
        // Android 12 (API 31) and later require each PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT makes a repeat with request code 0
        // replace the extras of the existing PendingIntent.
        if (i>=31)
        {
            requestId = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            requestId = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                0, // No requestCode
                resultActivity,
                requestId
        );

        final String CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder;
        // From Android O a builder must name a channel; older versions have no channels and use
        // the plain constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context);
        }

        String PACKAGE_NAME = context.getPackageName();
        @SuppressWarnings("unused") Uri imageUri = Uri.parse("android.resource://" + PACKAGE_NAME + "/raw/notification");
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        @SuppressWarnings("unused") Uri resUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        if (!TextUtils.isEmpty(url))
        {
            // A non-empty url that fails this check falls back to the text notification.
            if (url != null && url.length() > 4 && Patterns.WEB_URL.matcher(url).matches())
            {
                // Stays null if the download throws an IOException or the stream is not a
                // decodable image, which sends the flow to the text notification below.
                Bitmap bitmap = null;
                try
                {
                    URL aURL = new URL(url);
                    URLConnection connection = (HttpURLConnection) aURL.openConnection();
                    // The inner finally closes the stream and the outer one disconnects, so both
                    // are released even when reading or decoding throws.
                    try
                    {
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        try
                        {
                            bitmap = BitmapFactory.decodeStream(input);
                        } finally
                        {
                            input.close();
                        }
                    } finally
                    {
                        ((HttpURLConnection) connection).disconnect();
                    }
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                if (bitmap != null)
                {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    // Html.fromHtml removes markup from the summary line, while setContentText
                    // below keeps the raw message.
                    bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
                    bigPictureStyle.bigPicture(bitmap);
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher);

                    // Scales the launcher icon relative to a 3.0 density: on a 2.0-density screen
                    // a 192-pixel icon becomes 128 pixels (192 × 2 / 3, truncated), and at 3.0 it
                    // keeps its size.
                    final float densityMultiplier = context.getResources().getDisplayMetrics().density / 3.0f;

                    int h = (int) (icon.getHeight() * densityMultiplier);
                    int w = (int) (icon.getWidth() * densityMultiplier);


                    icon = Bitmap.createScaledBitmap(icon, w, h, false);
                    // Stays 0 when createdAt does not parse; otherwise it is milliseconds since
                    // the epoch, read in the device's default time zone.
                    long when = 0;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try
                    {
                        when = dateFormat.parse(createdAt).getTime();
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                    // Later calls on the builder override earlier ones, so the shown time is when
                    // and the small icon is R.drawable.logo.
                    Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher_round)
                            .setTicker(title).setWhen(0)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(resultPendingIntent)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setStyle(bigPictureStyle)
                            .setWhen(when)
                            .setVibrate(vibratePattern)
                            .setSmallIcon(R.drawable.logo)
                            .setLargeIcon(icon)
                            .setContentText(message)
                            .build();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    String channelId = context.getString(R.string.default_notification_channel_id);
                    // The user-visible name of the channel.
                    CharSequence name = context.getString(R.string.default_notification_channel_name);
                    // The channel must exist before notify on Android O and later; creating a
                    // channel again with the same id keeps the existing one rather than adding a
                    // duplicate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        ChannelSetup.prepare();
                        NotificationChannel mChannel = NotificationChannels.createChannel(channelId,name.toString());
                        notificationManager.createNotificationChannel(mChannel);
                    }
                    notificationManager.notify(NOTIFICATION_ID, notification);
                } else
                {
                    showTextNotification(builder, title, message, createdAt, resultPendingIntent);
                }
            } else
            {
                showTextNotification(builder, title, message, createdAt, resultPendingIntent);
            }
        } else
        {
            showTextNotification(builder, title, message, createdAt, resultPendingIntent);
        }
    }

    /**
     * Show a notification with a text-only message.
     */
    public void showTextNotification(NotificationCompat.Builder builder,
                                     String title, String message, String createdAt, PendingIntent pendingIntent)
    {
        Notification notification;
        // The inbox style shows the message as one line when expanded; builder comes from
        // showNotification, already bound to the channel on Android O and later.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);

        // Same icon scaling and timestamp parsing as the picture path: the icon is resized by
        // density / 3 and when stays 0 if createdAt fails to parse.
        final float densityMultiplier = context.getResources().getDisplayMetrics().density / 3.0f;

        int h = (int) (icon.getHeight() * densityMultiplier);
        int w = (int) (icon.getWidth() * densityMultiplier);


        icon = Bitmap.createScaledBitmap(icon, w, h, false);
        long when = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            when = dateFormat.parse(createdAt).getTime();
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        notification = builder.setSmallIcon(R.mipmap.ic_launcher_round).setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setVibrate(vibratePattern)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setStyle(inboxStyle)
                .setWhen(when)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(icon)
                .setContentText(message)
                .build();
        final String CHANNEL_ID;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
        // The user-visible name of the channel.
        CharSequence name = context.getString(R.string.default_notification_channel_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            ChannelSetup.prepare();
            NotificationChannel mChannel = NotificationChannels.createChannel(CHANNEL_ID,name.toString());
            notificationManager.createNotificationChannel(mChannel);
        }
        // Differs from the picture id, so a text notification never replaces a picture one and
        // vice versa.
        notificationManager.notify(NOTIFICATION_ID_TEXT, notification);
    }
}
