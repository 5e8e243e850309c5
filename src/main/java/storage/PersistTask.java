package storage;

/**
 * A pending write of a serializable value to the file in target.
 */
public class PersistTask {
    public final Object target;

    public PersistTask(Object target) {
        this.target = target;
    }
}
