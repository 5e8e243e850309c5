package omsdk;

import android.content.Context;

/**
 * The open measurement SDK: activating it only marks it active; it measures and sends nothing.
 */
public final class OmSdk {
    private volatile boolean active;

    public boolean isActive() {
        return active;
    }

    public void activate(Context applicationContext) {
        active = true;
    }
}
