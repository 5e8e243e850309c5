// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.model.Advertisement.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;

public class Advertisement {
    public AdConfig adConfig = new AdConfig();
}
