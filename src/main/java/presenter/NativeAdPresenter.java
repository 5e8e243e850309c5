package presenter;

import contract.PresenterHandle;

/**
 * Presenter of a native ad: visibility reports (percent and reason) measure nothing here.
 */
public class NativeAdPresenter implements PresenterHandle {
    public void updateVisibility(float percent, int reason) {
    }
}
