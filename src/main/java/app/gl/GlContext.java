/*
 * The engine's EGL display, config and context, with a 1x1 pbuffer that keeps the context
 * current while no window surface is. Created and used on one thread.
 */
package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.util.Log;

public final class GlContext {
    /**
     * The EGL display.
     */
    public EGLDisplay handle = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLConfig config;
    public EGLSurface idleSurface = EGL14.EGL_NO_SURFACE;

    public GlContext(int glVersion) {
        // eglInitialize writes the major version into version[0] and the minor version into
        // version[1]; either failure throws before any EGL object is made.
        handle = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (handle == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(handle, version, 0, version, 1)) {
            throw new IllegalStateException("Unable to initialize EGL14");
        }
        // RGBA8888 for GLES 2, recordable so a MediaCodec input surface accepts it.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGLExt.EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is asked for, and a count of 0 means that none matched the attributes.
        if (!EGL14.eglChooseConfig(handle, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new IllegalStateException("Unable to find an RGBA8888 EGL config");
        }
        config = configs[0];
        // glVersion becomes the client version, so 2 gives a GLES 2 context; it shares objects
        // with no other context.
        context = EGL14.eglCreateContext(handle, config, EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion, EGL14.EGL_NONE}, 0);
        checkError("eglCreateContext");
        // The 1x1 pbuffer gives the context a surface to be current on while no window surface
        // exists.
        idleSurface = EGL14.eglCreatePbufferSurface(handle, config,
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        checkError("eglCreatePbufferSurface");
        // The constructor ends with the context current on the thread that built it, so that
        // thread must make the later calls.
        makeIdleCurrent();
    }

    public void makeCurrent(EGLSurface surface) {
        // A failure is only logged, so the GL calls that follow run without this context.
        if (!EGL14.eglMakeCurrent(handle, surface, surface, context)) {
            Log.w("GlContext", "eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    public void makeIdleCurrent() {
        makeCurrent(idleSurface);
    }

    public EGLSurface createWindowSurface(Object window) {
        // Window surfaces use the recordable config chosen in the constructor, and any EGL error
        // throws.
        EGLSurface surface = EGL14.eglCreateWindowSurface(handle, config, window, new int[]{EGL14.EGL_NONE}, 0);
        checkError("eglCreateWindowSurface");
        return surface;
    }

    public void release() {
        if (handle != EGL14.EGL_NO_DISPLAY) {
            // Unbinds first, so that the pbuffer and the context are no longer current when they
            // are destroyed.
            EGL14.eglMakeCurrent(handle, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(handle, idleSurface);
            EGL14.eglDestroyContext(handle, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(handle);
        }
        // The fields are reset in every case, so a second release finds no display and does
        // nothing.
        handle = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        idleSurface = EGL14.EGL_NO_SURFACE;
    }

    private static void checkError(String call) {
        // eglGetError also clears the error, so each check only sees errors raised since the one
        // before.
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new IllegalStateException(call + ": EGL error 0x" + Integer.toHexString(error));
        }
    }
}
