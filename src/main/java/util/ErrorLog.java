package util;

import android.util.Log;

/**
 * Error log of the measurement copy.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String message, Exception error) {
        Log.e("OMIDLIB", message, error);
    }
}
