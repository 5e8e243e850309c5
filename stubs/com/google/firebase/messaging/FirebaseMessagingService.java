// Stand-in for Firebase Cloud Messaging's service (not served here): the app's subclass gets new tokens and
// received messages through these two callbacks; nothing here connects to a server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    /** Called off the main thread on a device (the app's handler may block on the network). */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
