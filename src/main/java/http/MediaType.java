/*
 * Parses a content type header value, keeping the full text and pulling out its charset parameter.
 */
package http;

import java.util.Locale;

/**
 * A content type such as "application/json; charset=utf-8"; charset is its charset parameter or
 * null.
 */
public final class MediaType {
    private final String text;
    public final String charset;

    private MediaType(String text, String charset) {
        this.text = text;
        this.charset = charset;
    }

    public static MediaType get(String text) {
        String[] parts = text.split(";");
        // The part before the first ';' needs a '/' that is not its first character: "text/plain"
        // passes, while "text" and "/plain" throw.
        if (parts[0].trim().indexOf('/') <= 0) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            // The parameter name is matched case-insensitively and quotes are stripped from the
            // value, so CHARSET="utf-8" gives utf-8; a later charset overrides an earlier one.
            if (pair.length == 2 && pair[0].trim().toLowerCase(Locale.US).equals("charset")) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new MediaType(text, charset);
    }

    @Override
    public String toString() {
        return text;
    }
}
