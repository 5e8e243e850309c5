package android.support.v4.media;

/**
 * R8 outlines of string building.
 */
public final class a_2 {
    private a_2() {
    }

    public static String g(String first, String second) {
        return first + second;
    }

    public static String x(String first, String second) {
        return first + second;
    }

    public static String h(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends value and end to builder and returns the text. */
    public static String j(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder o(String first, int value, String second) {
        return new StringBuilder(first).append(value).append(second);
    }

    public static StringBuilder n(Object first) {
        return new StringBuilder().append(first);
    }

    /** Takes a value and does nothing with it. */
    public static void v(Object value) {
    }
}
