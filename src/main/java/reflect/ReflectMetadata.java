package reflect;

/**
 * Describes a property in the reflection copy, as passed to a property delegate.
 */
public interface ReflectMetadata {
}
