package storage;

/**
 * A failed read or write of the Vungle data store.
 */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
