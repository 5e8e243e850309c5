package app.common;

import java.util.regex.Pattern;

/**
 * OkHttp's utilities: IP_ADDRESS matches text that looks like an IPv4 or IPv6 literal.
 */
public final class Utils {
    public static final Pattern IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    private Utils() {
    }
}
