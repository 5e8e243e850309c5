package store;

import java.io.Closeable;

/**
 * The transport's event store, as its runtime closes it.
 */
public interface DriverSession extends Closeable {
}
