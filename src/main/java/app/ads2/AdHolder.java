package app.ads2;

import app.core.AdTarget;

/**
 * Base of the ad holders: the ad's load status, from AD_INIT on.
 */
public abstract class AdHolder implements AdTarget {
    public AdStatus status = AdStatus.AD_INIT;

    /**
     * The int only told merged classes apart; it is ignored.
     */
    public AdHolder(int kind) {
    }

    public final boolean isLoaded() {
        return status == AdStatus.AD_LOADED;
    }
}
