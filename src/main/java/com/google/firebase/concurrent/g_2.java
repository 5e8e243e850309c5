package com.google.firebase.concurrent;

import android.app.NotificationChannel;

import notifications.ChannelCompat;

/**
 * Outlined API-26 call of AdManager: the channel to register for the test-ad-id warning.
 */
public final class g_2 {
    private g_2() {
    }

    public static NotificationChannel a() {
        ChannelCompat.prepare();
        return ChannelCompat.channel;
    }
}
