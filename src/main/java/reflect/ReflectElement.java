package reflect;

/**
 * An element of the reflection copy that can carry annotations.
 */
public interface ReflectElement {
}
