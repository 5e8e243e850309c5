// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.adapter.listeners.MaxAdapterListener.
package com.applovin.mediation.adapter.listeners;

public interface MaxAdapterListener {
}
