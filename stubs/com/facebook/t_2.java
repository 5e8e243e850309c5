// Stand-in for the Facebook SDK, not served here: a server error with its request error (obfuscated name).
package com.facebook;

public class t_2 extends l_2 {
    public final FacebookRequestError d;

    public t_2(FacebookRequestError error, String message) {
        super(message);
        this.d = error;
    }
}
