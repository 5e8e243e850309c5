package y3;

import android.os.Bundle;

/**
 * Rebuilds a Bundleable from the Bundle that it was saved to.
 */
public interface FrameTexture {
    Bundleable fromBundle(Bundle bundle);
}
