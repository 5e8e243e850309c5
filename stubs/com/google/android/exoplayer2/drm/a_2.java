// Stand-in for an internal of ExoPlayer's DRM (not served here, obfuscated name): a DRM session, handed the error of its provisioning (the stand-in drops it).
package com.google.android.exoplayer2.drm;

public class a_2 {
    /** Takes an error from the given source (1 the media DRM, 3 provisioning). */
    public void i(int errorSource, Exception error) {
    }
}
