/*
 * An ImageUtils subclass whose only override, onAdImpression, does nothing, so impression events
 * are dropped.
 */
package ad.callbacks;

import app.imageutil.ImageUtils;

public final class EmptyCallback extends ImageUtils {
    public EmptyCallback() {
        super(0);
    }

    @Override // app.imageutil.ImageUtils
    public final void onAdImpression() {
    }
}
