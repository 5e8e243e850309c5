package presenters;

import android.view.View;

/**
 * A full-screen ad presenter: ready once its delay has passed; the control view of its host's
 * layout shows then unless the ad is paused.
 */
public final class AdPresenter {
    public boolean ready;
    public boolean paused;
    public Host host;

    public static final class Host {
        public Layout layout;
    }

    public static final class Layout {
        public View controlView;
    }
}
