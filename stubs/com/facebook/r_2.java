// Stand-in for the Facebook SDK (FacebookSdk under the obfuscated name the code uses), not served here: com.facebook.r_2.
package com.facebook;

import android.content.Context;

public final class r_2 {
    /** The application id. */
    public static volatile String d;

    private r_2() {
    }

    /** sdkInitialize. */
    public static void l(Context context) {
        FacebookSdk.setApplicationId(d);
        FacebookSdk.sdkInitialize(context);
    }
}
