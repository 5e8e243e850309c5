package presenter;

/**
 * Presenter of a local (video) ad: ads.presenter.AdPresenter under the name the SDK's action
 * callbacks use; report is its reportAction (to the log).
 */
public class AdPresenter extends ads.presenter.AdPresenter {
    public void report(String event, String value) {
        reportAction(event, value);
    }
}
