// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxInterstitialAdapterListener extends MaxAdapterListener {
    void onInterstitialAdLoadFailed(MaxAdapterError error);
}
