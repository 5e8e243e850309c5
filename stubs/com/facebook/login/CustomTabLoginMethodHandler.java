// Stand-in for the Facebook SDK, not served here: com.facebook.login.CustomTabLoginMethodHandler.
package com.facebook.login;

import android.os.Bundle;

/** Login is never started by the app; the result step ends here. */
public class CustomTabLoginMethodHandler extends LoginMethodHandler {
    public void r(LoginClient.Request request, Bundle values, Exception error) {
    }
}
