package storage;

import com.vungle.warren.error.a_2;

/**
 * Told when a store query fails.
 */
public interface StorageCallback {
    void onError(a_2 error);
}
