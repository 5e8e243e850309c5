package annotations;

/**
 * Marks a function value of the reflection copy.
 */
public interface ReflectAnnotated {
}
