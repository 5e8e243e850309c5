// Stand-in for the Facebook SDK, not served here: com.facebook.FacebookSdk.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Keeps the application context; logs nothing and sends nothing. a, d and j are obfuscated names. */
public final class FacebookSdk {
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static Executor executor;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setApplicationId(String id) { applicationId = id; }

    public static String getApplicationId() { return applicationId; }

    public static Context getApplicationContext() { return applicationContext; }

    /** getApplicationContext. */
    public static Context a() { return applicationContext; }

    /** getExecutor. */
    public static synchronized Executor d() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }

    /** isLoggingBehaviorEnabled: no behaviour is logged. */
    public static boolean j(LoggingBehavior behavior) { return false; }
}
