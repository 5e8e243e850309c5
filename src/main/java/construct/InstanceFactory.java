package construct;

/**
 * Creates new instances of one type, for a JSON reader to fill.
 */
public interface InstanceFactory {
    Object createInstance();
}
