// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustSessionSuccess.
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;
}
