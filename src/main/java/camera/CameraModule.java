package camera;

/**
 * The image picker's pending camera capture: currentImagePath is the "file:" URI string of the
 * file the camera app writes, null until a capture starts.
 */
public final class CameraModule {
    public String currentImagePath;
}
