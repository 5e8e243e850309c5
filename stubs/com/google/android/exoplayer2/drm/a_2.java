// Stand-in for an internal of ExoPlayer's DRM (not served here, obfuscated name): a DRM session, which takes the error of its provisioning.
package com.google.android.exoplayer2.drm;

public class a_2 {
    public int errorSource;
    public Exception lastError;

    /** Takes an error from the given source (1 the media DRM, 3 provisioning). */
    public void i(int errorSource, Exception error) {
        this.errorSource = errorSource;
        this.lastError = error;
    }
}
