package fetching;

/**
 * A posted step that asks its loader to load (app.ads.DispatchRunnable).
 */
public final class FetchTrigger {
    public final Loader loader;

    public FetchTrigger(Loader loader) {
        this.loader = loader;
    }

    public interface Loader {
        void load();
    }
}
