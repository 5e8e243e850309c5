package loading;

/**
 * A posted step that asks its loader to load (app.ads.DispatchRunnable).
 */
public class LoadTrigger {
    public final Loader loader;

    public LoadTrigger(Loader loader) {
        this.loader = loader;
    }

    public interface Loader {
        void load();
    }
}
