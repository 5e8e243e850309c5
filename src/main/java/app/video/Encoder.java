/*
 * A render target of the slide engine: an EGL surface with two ping-pong textures and a
 * framebuffer for the passes drawn before the final one. VideoEncoder feeds the H.264 encoder,
 * SlideBatch the preview TextureView.
 */
package app.video;

import app.gl.GlContext;

public interface Encoder {
    /**
     * Creates the surface and the GL objects with the engine's context; GL thread only.
     */
    void initGl(GlContext glContext);

    void makeCurrent();

    void swapBuffers2();

    void release();

    void bindFramebuffer();

    void unbindFramebuffer();

    /**
     * Attaches a texture as colour attachment 0 of the bound framebuffer.
     */
    void attachTexture(int textureId);

    void swapTextureIndices();

    int getInputTextureId();

    int getOutputTextureId();

    int getSurfaceWidth();

    int getSurfaceHeight();
}
