// Stand-in for the Facebook SDK, not served here: com.facebook.FacebookRequestError.
package com.facebook;

/** d is the error code, f the error type, c() the message (obfuscated names). */
public final class FacebookRequestError {
    public int d;
    public String f;
    private String message;

    public FacebookRequestError(int code, String type, String message) {
        this.d = code;
        this.f = type;
        this.message = message;
    }

    public String c() { return message; }
}
