package cache;

/**
 * The ad data store that ObjectHolder's type-18 (user agent) holder keeps in third; the Vungle copy
 * reads it there as storage.AdDataStore, which is this store.
 */
public interface CacheConfig {
}
