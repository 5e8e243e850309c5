package gl;

/**
 * A GL texture; textureId is -1 once deleted.
 */
public class GlTexture {
    public int textureId = -1;
}
