/*
 * Builds a prefixed tag for each call and logs at debug or error level only when Android reports
 * that level as loggable for that tag.
 */
package logging;

import android.util.Log;

/**
 * The transport's logging: tags get the "TRuntime." prefix, cut to Android's 23 characters.
 */
public final class Logger {
    private static final int MAX_TAG_LENGTH = 23;

    private Logger() {
    }

    public static String tag(String name) {
        String tag = "TRuntime." + name;
        // The prefix takes 9 characters, so names longer than 14 are cut: "SQLiteEventStore"
        // becomes "TRuntime.SQLiteEventSto".
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        // The check comes first, so a disabled level never pays for String.format.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
