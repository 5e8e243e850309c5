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
     * The cached advertisement of a placement. The store is not searched: the result is always
     * empty.
     */
    public Result<Advertisement> loadAdvertisement(String placementId, String adMarkup) {
        return new Result<>(null);
    }
}
