// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.MaxReward.
package com.applovin.mediation;

public interface MaxReward {
}
