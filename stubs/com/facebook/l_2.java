// Stand-in for the Facebook SDK, not served here: the SDK's own exception (obfuscated name).
package com.facebook;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
