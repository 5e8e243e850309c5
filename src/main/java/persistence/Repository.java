package persistence;

import com.vungle.warren.model.Advertisement;

import storage.AdDataStore;

/**
 * The Vungle repository, in memory (see AdDataStore).
 */
public class Repository extends AdDataStore {
    @Override
    public void save(Object item) throws DatabaseException {
        put(item);
    }

    /**
     * The save that reports to a callback: this store keeps items in memory and cannot fail, so
     * nothing is ever reported and the thread does not matter.
     */
    public void save(Object item, Object callback, boolean runInCurrentThread) {
        put(item);
    }

    /**
     * The cached advertisement of a placement. No ad is ever downloaded in this build, so there is
     * none.
     */
    public Result<Advertisement> loadAdvertisement(String placementId, String adMarkup) {
        return new Result<>(null);
    }
}
