// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.model.Placement.
package com.vungle.warren.model;

import com.vungle.warren.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class Placement {
    public String identifier;
    public boolean incentivized;
    public int adType;
    public int priority;
    public List<String> adList = new ArrayList<>();
    public AdConfig.AdSize adSize;

    public String getId() { return identifier; }

    public boolean isIncentivized() { return incentivized; }

    public AdConfig.AdSize getAdSize() { return adSize != null ? adSize : AdConfig.AdSize.VUNGLE_DEFAULT; }
}
