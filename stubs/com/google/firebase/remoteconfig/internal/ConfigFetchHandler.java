// Stand-in for Firebase Remote Config internals (not served here).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
