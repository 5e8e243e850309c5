package reflect;

/**
 * The type of a value in the reflection copy, as a callable's return type.
 */
public interface FrameTexture {
}
