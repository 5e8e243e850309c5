package ad.callbacks;

import listener.AdStatusListener;

/**
 * Callback of the splash interstitial offered again when the splash resumes.
 */
public final class ResumeCallback extends AdLoadCallback {
    public ResumeCallback(AdStatusListener listener, int kind) {
        super(listener, kind);
    }
}
