package showing;

/**
 * A posted step that asks its presenter to show (app.ads.DispatchRunnable).
 */
public final class ShowTrigger {
    public final Presenter presenter;

    public ShowTrigger(Presenter presenter) {
        this.presenter = presenter;
    }

    public interface Presenter {
        void show();
    }
}
