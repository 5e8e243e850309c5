package app.ads;

import com.ads.control.admob.AppOpenManager;

/**
 * Owner of an app-open ad's paid-event hook (see AdPaidEventListener).
 */
public final class AdOwner {
    public final AppOpenManager manager;

    public AdOwner(AppOpenManager manager) {
        this.manager = manager;
    }
}
