// Stand-in for the Facebook SDK, not served here: com.facebook.login.LoginMethodHandler.
package com.facebook.login;

import android.os.Bundle;

public abstract class LoginMethodHandler {
    /** Checks the login result bundle (obfuscated name); the stand-in accepts it. */
    public void m(Bundle values, LoginClient.Request request) {
    }
}
