// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustEventFailure.
package com.adjust.sdk;

public class AdjustEventFailure {
    public String message;
}
