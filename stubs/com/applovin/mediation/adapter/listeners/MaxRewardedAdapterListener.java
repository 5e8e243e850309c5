// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedAdapterListener extends MaxAdapterListener {
    void onRewardedAdLoadFailed(MaxAdapterError error);
}
