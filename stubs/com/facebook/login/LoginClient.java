// Stand-in for the Facebook SDK, not served here: com.facebook.login.LoginClient.
package com.facebook.login;

public class LoginClient {
    public static class Request {
    }
}
