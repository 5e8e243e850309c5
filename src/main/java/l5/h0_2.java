package l5;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util under its R8 name: a is areEqual, w the user agent named after the app.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static boolean a(Object o1, Object o2) {
        return Util.areEqual(o1, o2);
    }

    public static String w(Context context) {
        return Util.getUserAgent(context, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
