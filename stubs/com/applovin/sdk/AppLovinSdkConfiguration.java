// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
