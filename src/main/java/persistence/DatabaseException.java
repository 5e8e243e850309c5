package persistence;

import storage.StorageException;

/**
 * A failed database operation of the Vungle repository.
 */
public class DatabaseException extends StorageException {
    public DatabaseException(String message) {
        super(message);
    }
}
