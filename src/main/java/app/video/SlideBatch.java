/*
 * The preview's TextureView listener and render target: while the view's surface lives, the
 * GL thread draws the slides into it.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import app.common.ObjectHolder;
import app.egl.EglSurface;
import app.gl.GlContext;
import app.slideshow.LogSink;
import app.slideshow.internal.ExportProgressListener;
import app.ui2.UiTask;

/**
 * The TextureView callbacks run on the UI thread and hand GL work to the owner's GL thread by
 * enqueue; initGl and release run on that GL thread.
 */
public final class SlideBatch implements TextureView.SurfaceTextureListener, Encoder {
    public final LogSink owner;
    public final ExportProgressListener listener;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public EglSurface eglSurface;
    /**
     * volatile because the view callbacks write the size while the GL thread reads it when
     * allocating textures.
     */
    public volatile int width;
    public volatile int height;
    public final int[] framebufferIds = new int[1];
    public final int[] textureIds = new int[2];
    /**
     * swapTextureIndices exchanges these two indexes, so one pass's output texture becomes the
     * next pass's input.
     */
    public int inputTextureIndex = 0;
    public int outputTextureIndex = 1;
    /**
     * Makes release free the GL objects and surfaces once; later calls return at once.
     */
    private boolean released;
    /**
     * True from when preparation is queued until it has run; onSurfaceTextureDestroyed reads it on
     * the UI thread.
     */
    private volatile boolean preparing;

    public SlideBatch(LogSink owner, ExportProgressListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * The GL thread prepares the preview on the new surface (UiTask 9: slides uploaded, first frame
     * drawn), then tells the listener, whose screen starts playing; from then on it draws here.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        SlideData glThread = owner.thread;
        // With no GL thread the surface texture and size are only stored.
        if (glThread != null) {
            ObjectHolder batch = new ObjectHolder();
            batch.renderer = this;
            batch.config = glThread;
            batch.items = owner.items;
            preparing = true;
            glThread.enqueue(() -> {
                new UiTask(new PreviewPreparer(batch, listener), 9).run();
                // The owner holds this as its pending encoder only after UiTask 9 has run.
                owner.pendingEncoder = this;
                preparing = false;
            });
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.width = width;
        this.height = height;
        SlideData glThread = owner.thread;
        if (glThread != null) {
            // Texture storage is reallocated at the new size on the GL thread; the EGL surface is
            // not recreated.
            glThread.enqueue(this::allocateTextures);
        }
    }

    /**
     * With a live GL thread the surface is released there, after its EGL surface (CleanupTask 1);
     * otherwise the view releases it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        SlideData glThread = owner.thread;
        // Covers both a preparation still queued and one already finished; returning false keeps
        // the view from releasing the surface itself.
        if (glThread != null && glThread.isAlive() && (preparing || owner.pendingEncoder == this)) {
            glThread.enqueue(new CleanupTask(owner, 1));
            return false;
        }
        // true lets the view release the surface, except when release has already done so.
        return !released;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void initGl(GlContext glContext) {
        // Needs the surface texture stored by onSurfaceTextureAvailable; the EGL surface is made
        // current before the framebuffer and textures are generated.
        surface = new Surface(surfaceTexture);
        eglSurface = new EglSurface(glContext, surface);
        eglSurface.makeCurrent();
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        allocateTextures();
    }

    /**
     * Gives both ping-pong textures empty RGBA storage of the surface's size.
     */
    public void allocateTextures() {
        for (int id : textureIds) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
            // null data gives storage with no contents, sized by the latest width and height.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // Linear filtering, no mipmaps and edge clamping let the textures have any size under
            // OpenGL ES 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void makeCurrent() {
        if (eglSurface != null) {
            eglSurface.makeCurrent();
        }
    }

    @Override
    public void swapBuffers2() {
        // A failed swap is only logged with its EGL error; rendering goes on.
        if (eglSurface != null && !EGL14.eglSwapBuffers(eglSurface.display.handle, eglSurface.surface)) {
            Log.d("SlideBatch", "eglSwapBuffers failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    /**
     * GL thread: frees the GL objects and the EGL surface, then the view's surface.
     */
    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (eglSurface != null) {
            // Made current first so the deletes run in the context that holds these objects.
            eglSurface.makeCurrent();
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            eglSurface.release();
            eglSurface = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            // The surfaceTexture field stays set; the released flag is what stops a second
            // release.
            surfaceTexture.release();
        }
    }

    @Override
    public void bindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
    }

    @Override
    public void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void attachTexture(int textureId) {
        // Level 0 of the texture goes to the framebuffer bound at that moment, so bindFramebuffer
        // comes first.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textureId, 0);
    }

    @Override
    public void swapTextureIndices() {
        int index = inputTextureIndex;
        inputTextureIndex = outputTextureIndex;
        outputTextureIndex = index;
    }

    @Override
    public int getInputTextureId() {
        return textureIds[inputTextureIndex];
    }

    @Override
    public int getOutputTextureId() {
        return textureIds[outputTextureIndex];
    }

    @Override
    public int getSurfaceWidth() {
        return width;
    }

    @Override
    public int getSurfaceHeight() {
        return height;
    }
}
