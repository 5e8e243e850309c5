// Stand-in for the Facebook SDK, not served here: com.facebook.login.NativeAppLoginMethodHandler.
package com.facebook.login;

import android.os.Bundle;

/** Login is never started by the app; the result steps end here. */
public class NativeAppLoginMethodHandler extends LoginMethodHandler {
    public void s(Bundle values, LoginClient.Request request) {
    }

    public void r(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }
}
