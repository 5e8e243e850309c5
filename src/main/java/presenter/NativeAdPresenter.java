package presenter;

import contract.PresenterHandle;

/**
 * Presenter of a native ad: visibility reports (percent and reason) are ignored.
 */
public class NativeAdPresenter implements PresenterHandle {
    public void updateVisibility(float percent, int reason) {
    }
}
