package ads;

import ad.callbacks.AdHelper;

/**
 * The screens' second name for the ad facade.
 */
public final class AdManager {
    private AdManager() {
    }

    public static AdHelper getInstance() {
        return AdHelper.getInstance();
    }
}
