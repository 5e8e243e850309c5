package cache;

/**
 * The ad data store as the user-agent loader and ObjectHolder's type-18 holder keep it; the Vungle
 * copy reads it back as storage.AdDataStore, which implements this.
 */
public interface CacheConfig {
}
