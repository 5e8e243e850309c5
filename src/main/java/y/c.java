package y;

import android.content.Context;

/**
 * Owner of the lottie network cache: d is the context whose cache directory holds it.
 */
public final class c {
    public final Context d;

    public c(Context d) {
        this.d = d;
    }
}
