// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustAttribution.
package com.adjust.sdk;

public class AdjustAttribution {
    public String message;
}
