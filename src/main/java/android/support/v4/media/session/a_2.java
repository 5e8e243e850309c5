package android.support.v4.media.session;

import android.os.Message;

/**
 * R8 outline: marks a message asynchronous.
 */
public final class a_2 {
    private a_2() {
    }

    public static void f(Message message) {
        message.setAsynchronous(true);
    }
}
