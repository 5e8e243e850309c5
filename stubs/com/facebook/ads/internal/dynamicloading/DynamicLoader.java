// Stand-in for Facebook Audience Network, not served here: com.facebook.ads.internal.dynamicloading.DynamicLoader.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
