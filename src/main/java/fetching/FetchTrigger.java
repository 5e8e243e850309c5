package fetching;

import loading.LoadTrigger;

/**
 * A posted step that asks its loader to fetch (app.ads.DispatchRunnable): a LoadTrigger under
 * this name.
 */
public final class FetchTrigger extends LoadTrigger {
    public FetchTrigger(Loader loader) {
        super(loader);
    }
}
