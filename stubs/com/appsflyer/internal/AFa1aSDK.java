// Stand-in for an internal of the AppsFlyer SDK (not served here, obfuscated name): keeps the last
// intent it was handed and sends nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public final class AFa1aSDK {
    public Intent lastIntent;

    public static void a(AFa1aSDK sdk, Context context, Intent intent) {
        sdk.lastIntent = intent;
    }
}
