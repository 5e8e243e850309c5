// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.ServiceLocator.
package com.vungle.warren;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Holds the services registered with it; none are registered by the stand-in. */
public class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) instance = new ServiceLocator();
        return instance;
    }

    public synchronized <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }

    public synchronized <T> void register(Class<T> serviceClass, T service) {
        services.put(serviceClass, service);
    }
}
