package presenter;

import contract.PresenterHandle;

/**
 * Presenter of a native ad: remembers the last visibility report (percent and reason).
 */
public class NativeAdPresenter implements PresenterHandle {
    public float visiblePercent;
    public int reason;

    public void updateVisibility(float percent, int reason) {
        this.visiblePercent = percent;
        this.reason = reason;
    }
}
