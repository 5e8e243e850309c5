/*
 * Keeps items in memory, grouped first by their runtime class and then by an id that idOf takes
 * from a Cookie, a Placement or a c, or else from the identity hash code. Every write goes through
 * the synchronized put, so save and z share one path. Reads wrap their answer in a Result that
 * already holds the value. load and loadAll look up the exact class they are given, so an item
 * stored under a subclass is not found under its superclass.
 */
package storage;

import com.vungle.warren.model.Cookie;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.c;

import cache.CacheConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Vungle data store, kept in memory: items by class and id. Results come wrapped, as the SDK's
 * future results do.
 */
public class AdDataStore implements CacheConfig {
    /**
     * One worker thread, so any tasks handed to it run one at a time in the order they were
     * submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Inner LinkedHashMaps keep ids in insertion order, and loadAll returns items in that order;
     * saving an id again replaces the item but keeps its first position.
     */
    private final Map<Class<?>, Map<String, Object>> items = new HashMap<>();

    /**
     * The value is fixed at construction, so get returns at once and never waits.
     */
    public static final class Result<T> {
        private final T value;

        public Result(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    static String idOf(Object item) {
        if (item instanceof Cookie) {
            return ((Cookie) item).getId();
        }
        if (item instanceof Placement) {
            return ((Placement) item).getId();
        }
        if (item instanceof c) {
            return ((c) item).f();
        }
        // Other types are keyed by identity hash code, so saving the same object twice leaves one
        // entry.
        return String.valueOf(System.identityHashCode(item));
    }

    protected final synchronized void put(Object item) {
        Map<String, Object> byId = items.get(item.getClass());
        if (byId == null) {
            byId = new LinkedHashMap<>();
            items.put(item.getClass(), byId);
        }
        byId.put(idOf(item), item);
    }

    public synchronized <T> Result<T> load(Class<T> type, String id) {
        Map<String, Object> byId = items.get(type);
        // A missing class or id gives a Result holding null; the cast succeeds because the inner
        // map for a class holds only items whose getClass() is exactly that class.
        return new Result<>(byId == null ? null : type.cast(byId.get(id)));
    }

    public synchronized <T> Result<List<T>> loadAll(Class<T> type) {
        List<T> all = new ArrayList<>();
        Map<String, Object> byId = items.get(type);
        if (byId != null) {
            for (Object item : byId.values()) {
                all.add(type.cast(item));
            }
        }
        return new Result<>(all);
    }

    public void save(Object item) throws StorageException {
        put(item);
    }

    /**
     * Removes the id from every class's map, so items of different classes that share this id are
     * all deleted.
     */
    public synchronized void delete(String id) throws StorageException {
        for (Map<String, Object> byId : items.values()) {
            byId.remove(id);
        }
    }

    /** Saves an advertisement with its new state for the placement. */
    public void z(c advertisement, String placementId, int state) {
        // Stores the advertisement under the id from its f(); placementId and state are not put
        // into the map.
        put(advertisement);
    }
}
