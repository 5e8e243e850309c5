// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustSessionFailure.
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;
}
