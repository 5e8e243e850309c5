package app.ads2;

import app.core.AdTarget;

/**
 * Base of the ad holders: the ad's load status, from AD_INIT on.
 */
public abstract class AdHolder implements AdTarget {
    public AdStatus status = AdStatus.AD_INIT;

    /**
     * kind is ignored: every holder starts at AD_INIT.
     */
    public AdHolder(int kind) {
    }

    public final boolean isLoaded() {
        return status == AdStatus.AD_LOADED;
    }
}
