// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustEventSuccess.
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String message;
}
