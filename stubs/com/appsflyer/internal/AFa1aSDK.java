// Stand-in for an internal of the AppsFlyer SDK (not served here, obfuscated name): is handed an
// intent and sends nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public final class AFa1aSDK {
    public static void a(AFa1aSDK sdk, Context context, Intent intent) {
    }
}
