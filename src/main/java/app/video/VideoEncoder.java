/*
 * Encodes frames drawn with OpenGL ES into H.264 through a MediaCodec input surface. initGl starts
 * the codec, wraps its input surface in an EGL surface and spawns a MuxerThread to drain the
 * output. It then creates one framebuffer and two textures of the frame size, used as a ping-pong
 * pair. Callers render through the framebuffer into a texture and submit frames with swapBuffers2.
 * release raises stopRequested so the muxer thread ends the stream and stops and releases the
 * codec, while this thread deletes the GL objects and the EGL surface.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import app.egl.EglSurface;
import app.slideshow.internal.ExportProgressListener;
import app.gl.GlContext;
import app.media3.MediaFileHelper;
import app.thread.MainThread;
import app.ui2.UiTask;

import java.io.File;

public final class VideoEncoder implements Encoder {
    public MediaCodec codec;
    public EglSurface eglHelper;
    /**
     * One framebuffer, bound by bindFramebuffer, whose color target is set by attachTexture.
     */
    public final int[] framebufferIds = new int[1];
    public final int height;
    public int inputBufferIndex;
    /**
     * inputTextureIndex and outputTextureIndex index textureIds and start as 0 and 1;
     * swapTextureIndices exchanges them.
     */
    public int inputTextureIndex = 0;
    public final ExportProgressListener listener;
    public int outputBufferIndex;
    public int outputTextureIndex = 1;
    public final long startPosition;
    public final int[] textureIds = new int[2];
    public final int width;
    public final File sourceFile;
    public final File videoTrackFile;
    public final File audioTrackFile;
    public final File audioSourceFile;
    public final long durationUs;
    /**
     * Written by release on the GL thread and read by the muxer thread's loop, hence volatile.
     */
    public volatile boolean stopRequested;

    public VideoEncoder(int width, int height, long duration,File sourcePath, ExportProgressListener pListener) {
        this.inputBufferIndex = -1;
        this.outputBufferIndex = -1;
        this.width = width;
        this.height = height;
        // duration is in milliseconds: 5000 gives 5,000,000 microseconds.
        this.durationUs = duration * 1000L;
        this.sourceFile = sourcePath;
        // The file names are fixed under filesPath, so every instance writes to the same track
        // files.
        this.videoTrackFile = new File(MediaFileHelper.filesPath, "video_track_only.mp4");
        this.audioTrackFile = new File(MediaFileHelper.filesPath, "audio_track_only.aac");
        audioSourceFile = null;
        startPosition = 0L;
        this.listener = pListener;
    }

    @Override
    public final void swapBuffers2() {
        EglSurface eglSurface = this.eglHelper;
        if (eglSurface != null) {
            EGLSurface eglSurface2 = eglSurface.surface;
            // Swapping on the codec's input surface hands the drawn frame to the encoder; a
            // failure is only logged.
            if (!EGL14.eglSwapBuffers((EGLDisplay)eglSurface.display.handle, eglSurface2)) {
                Log.d("a", "WARNING: swapBuffers() failed");
            }
        }
    }

    @Override
    public final void makeCurrent() {
        EglSurface eglSurface = this.eglHelper;
        if (eglSurface != null) {
            eglSurface.makeCurrent();
        }
    }

    @Override
    public final void swapTextureIndices() {
        int n = this.inputTextureIndex;
        this.inputTextureIndex = this.outputTextureIndex;
        this.outputTextureIndex = n;
    }

    @Override
    public final void initGl(GlContext GLContext) {
        int[] textureIds;
        int i;
        int n;
        int init;
        try {
            startEncoder(GLContext);
            // If startEncoder failed before eglHelper was set, this call throws
            // NullPointerException, which is caught below, so initGl returns with no GL objects.
            this.eglHelper.makeCurrent();
            init = this.framebufferIds.length;
            int[] ids = this.framebufferIds;
            GLES20.glGenFramebuffers(init, ids, 0);
            i = 0;
            n = this.textureIds.length;
            textureIds = this.textureIds;
            GLES20.glGenTextures(n, textureIds, 0);
            // Each texture gets empty storage of width by height, so it can be attached as a
            // render target.
            for (int id : textureIds) {
                GLES20.glBindTexture(3553, id);
                GLES20.glTexImage2D(3553, i, 6408, this.width, this.height, 0, 6408, 5121, null);
                GLES20.glTexParameterf(3553, 10241, 9728.0f);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindTexture(3553, 0);
            }
            return;
        } catch (NullPointerException nullPointerException) {
            return;
        }
    }

    public final void startEncoder(GlContext GLContext) {
        MediaCodec mediaCodec;
        MediaFormat mediaFormat;
        MediaFormat audio;
        Surface surface;
        try {
            mediaFormat = MediaFormat.createVideoFormat("video/avc", this.width, this.height);
            // 10,000,000 bit/s at 25 fps with a key frame every second; the muxer's timestamps
            // assume the same 25 fps.
            mediaFormat.setInteger("bitrate", 10000000);
            mediaFormat.setInteger("frame-rate", 25);
            // frames are fed through the codec's input surface
            mediaFormat.setInteger("color-format", 2130708361);
            mediaFormat.setInteger("i-frame-interval", 1);
            audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
            audio.setInteger("bitrate", 96000);
            audio.setInteger("max-input-size", 524288);
            audio.setInteger("aac-profile", 2);
            this.codec = MediaCodec.createEncoderByType("video/avc");
            // The input surface must be created after configure and before start, as MediaCodec
            // requires.
            this.codec.configure(mediaFormat, null, null, 1);
            surface = this.codec.createInputSurface();
            this.eglHelper = new EglSurface(GLContext, surface);
            this.codec.start();
            // The muxer thread starts only once the codec is running, since it dequeues output
            // right away.
            new MuxerThread(this).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the codec is released if it was created and a UiTask is posted to the
            // main thread; eglHelper may stay null.
            mediaCodec = this.codec;
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            MainThread.post(new UiTask(this, 10));
        }
    }

    @Override
    public final void release() {
        // Setting the flag asks the muxer loop to end the input and drain the encoder. The GL
        // deletes below need this thread's context to be current.
        this.stopRequested = true;
        GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        EglSurface eglSurface = this.eglHelper;
        if (eglSurface != null) {
            eglSurface.release();
        }
    }

    @Override
    public final void unbindFramebuffer() {
        GLES20.glBindFramebuffer(36160, 0);
    }

    @Override
    public final void bindFramebuffer() {
        GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
    }

    @Override
    public final void attachTexture(int n) {
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, n, 0);
    }

    @Override
    public final int getInputTextureId() {
        // Returns whichever texture currently holds the input role; after one swap this is
        // textureIds[1].
        return this.textureIds[this.inputTextureIndex];
    }

    @Override
    public final int getOutputTextureId() {
        return this.textureIds[this.outputTextureIndex];
    }

    @Override
    public final int getSurfaceHeight() {
        return this.height;
    }

    @Override
    public final int getSurfaceWidth() {
        return this.width;
    }
}
