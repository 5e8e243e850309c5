// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.OnAttributionChangedListener.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
