// Stand-in for Facebook Audience Network, not served here: com.facebook.ads.internal.api.MediaViewApi.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApiProvider {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
