package androidx.datastore.preferences.protobuf;

import android.util.Log;

/**
 * R8 outline: a debug log line made of a message and a number.
 */
public final class a_2 {
    private a_2() {
    }

    public static void t(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
