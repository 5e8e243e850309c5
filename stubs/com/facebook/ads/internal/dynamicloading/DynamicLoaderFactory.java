// Stand-in for Facebook Audience Network, not served here: com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

/** The loader makes media views that stay empty. */
public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, mediaView) -> {
        };
    }
}
