// Stand-in for Facebook Audience Network, not served here: com.facebook.ads.internal.api.AdComponentViewApiProvider.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {
}
