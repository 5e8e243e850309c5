/*
 * An EGL window surface over a Surface (the encoder's input or the preview's texture), drawn
 * with the engine's context.
 */
package app.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

import app.gl.GlContext;

public final class EglSurface {
    public final GlContext display;
    public EGLSurface surface;

    public EglSurface(GlContext glContext, Surface window) {
        this.display = glContext;
        this.surface = glContext.createWindowSurface(window);
    }

    public void makeCurrent() {
        display.makeCurrent(surface);
    }

    /**
     * Gives the context back to its pbuffer, then destroys the window surface.
     */
    public void release() {
        if (surface != EGL14.EGL_NO_SURFACE) {
            display.makeIdleCurrent();
            EGL14.eglDestroySurface(display.handle, surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
    }
}
