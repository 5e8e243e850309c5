package reflect;

/**
 * A declaration of the reflection copy that has a name.
 */
public interface ReflectNamed {
}
