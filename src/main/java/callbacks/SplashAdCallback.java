package callbacks;

import app.imageutil.ImageUtils;

/**
 * ImageUtils-level callback of the splash ad loads (timeouts and load results).
 */
public abstract class SplashAdCallback extends ImageUtils {
    public SplashAdCallback(int kind) {
        super(kind);
    }
}
