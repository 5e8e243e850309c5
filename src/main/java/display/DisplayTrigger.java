package display;

/**
 * A posted step that asks its presenter to show (app.ads.DispatchRunnable).
 */
public final class DisplayTrigger {
    public final Presenter presenter;

    public DisplayTrigger(Presenter presenter) {
        this.presenter = presenter;
    }

    public interface Presenter {
        void show();
    }
}
