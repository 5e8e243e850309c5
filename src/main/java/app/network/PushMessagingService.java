/*
 * Two Firebase callbacks share one private preferences file through prefs(): a token refresh
 * stores the token and raises the update flag, and an incoming message becomes a local
 * notification unless the user switched notifications off.
 */
package app.network;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.SettingActivity;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;

/**
 * The app's push service: a new token is kept as MyPrefs token_id and marked for sending (isUpdateKey,
 * which Home reads); a message is shown through NotificationHelper while the Settings switch is on.
 */
public class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        // commit writes synchronously, so the token is on disk before the update flag is raised.
        prefs().edit().putString("token_id", token).commit();
        MyApplication.saveUpdateKey(true);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A missing setting counts as on, so notifications show until the user turns them off.
        if (!prefs().getBoolean(SettingActivity.KEY_NOTI_ENABLED, true)) {
            return;
        }
        Map<String, String> data = message.getData();
        String title = data.get("title");
        String text = data.get("message");
        String image = data.get("image");
        RemoteMessage.Notification notification = message.getNotification();
        // Notification-payload fields replace the data-payload values; an image from data stays
        // when the notification carries none.
        if (notification != null) {
            title = notification.getTitle();
            text = notification.getBody();
            if (notification.getImageUrl() != null) {
                image = notification.getImageUrl().toString();
            }
        }
        // The time shown is when the device received the message, formatted with Locale.US so the
        // digits stay ASCII.
        String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        new NotificationHelper(this).showNotification(title, text, createdAt, new Intent(this, SplashActivity.class), image);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(SettingActivity.PREFS_NAME, MODE_PRIVATE);
    }
}
