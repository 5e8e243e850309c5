// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

/** The stand-in serves no ad, so the test devices it names change nothing. */
public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> ids) { return this; }

        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
