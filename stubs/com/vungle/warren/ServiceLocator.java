// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.ServiceLocator.
package com.vungle.warren;

import android.content.Context;

/** No service is registered with the stand-in, so none is found. */
public class ServiceLocator {
    private static ServiceLocator instance;

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) instance = new ServiceLocator();
        return instance;
    }

    public <T> T getService(Class<T> serviceClass) {
        return null;
    }
}
