package k0;

import com.airbnb.lottie.utils.Logger;

/**
 * Lottie's Logger under its renamed member.
 */
public final class b_2 {
    private b_2() {
    }

    /** Logs a warning with its cause. */
    public static void c(String message, Throwable error) {
        Logger.warning(message, error);
    }
}
