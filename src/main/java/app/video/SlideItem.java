/*
 * One slide of the timeline: its photo, its place in ms, its GL texture and the transition that
 * leads into the next slide.
 */
package app.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.List;

import app.render.TextureQuadRenderer;
import app.transition.Transition2;

public final class SlideItem {
    /**
     * Longest side of a decoded photo for the preview, and for an export without a known size.
     */
    public static final int PREVIEW_SIZE = 720;
    public static final int EXPORT_SIZE = 1920;

    public final String path;
    public long startTime;
    public long endTime;
    public long duration;
    /**
     * The decoded photo. texture holds it from prepare until reset uploads it; after the upload
     * the photo is recycled and textureId (-1 when none) keeps its pixels.
     */
    public Bitmap bitmap;
    public Bitmap texture;
    public int textureId = -1;
    public int width;
    public int height;
    public boolean preview = true;
    public Encoder encoder;
    public Transition2 transition;
    public long transitionDuration;

    public SlideItem(String path, long startTime, long endTime) {
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
    }

    /**
     * Decodes the photo at preview size, or at the export target's size, ready for upload.
     */
    public void prepare(boolean preview) {
        this.preview = preview;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = decode();
        }
        texture = bitmap;
    }

    private Bitmap decode() {
        int maxSide = preview ? PREVIEW_SIZE
                : encoder != null ? Math.max(encoder.getSurfaceWidth(), encoder.getSurfaceHeight()) : EXPORT_SIZE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        float scale = (float) maxSide / Math.max(decoded.getWidth(), decoded.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                    Math.max(1, Math.round(decoded.getHeight() * scale)), true);
            if (scaled != decoded) {
                decoded.recycle();
            }
            decoded = scaled;
        }
        return decoded;
    }

    /**
     * GL thread: uploads the photo into a new texture (decoding it again if it was already
     * uploaded) and links the transition's program.
     */
    public void reset() {
        Bitmap source = bitmap;
        if (source == null || source.isRecycled()) {
            source = decode();
        }
        if (source != null) {
            if (textureId != -1) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            }
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            textureId = ids[0];
            width = source.getWidth();
            height = source.getHeight();
            source.recycle();
        }
        bitmap = null;
        texture = null;
        Transition2 current = transition;
        if (current != null) {
            if (current.program == null) {
                current.createProgram();
            }
            current.program.init();
        }
    }

    /**
     * Replaces the transition into the next slide; the old program is deleted on the GL thread.
     */
    public void setTransition(Transition2 newTransition, long durationMs) {
        Transition2 old = transition;
        if (newTransition != null && !newTransition.isValid()) {
            newTransition = null;
        }
        if (newTransition != null) {
            newTransition.renderer = this;
        }
        transition = newTransition;
        transitionDuration = durationMs;
        SlideData glThread = GlHolder.shared.thread;
        if (old != null && old.program != null && glThread != null) {
            glThread.enqueue(old.program::release);
        }
    }

    /**
     * GL thread: draws the frame at time ms into the slide on encoder and presents it. Over the
     * last transitionDuration ms the transition runs into the next slide.
     */
    public void renderAt(long time) {
        Encoder target = encoder;
        if (target == null) {
            return;
        }
        if (textureId == -1 || texture != null) {
            reset();
        }
        int w = target.getSurfaceWidth();
        int h = target.getSurfaceHeight();
        TextureQuadRenderer quad = ((SlideData) Thread.currentThread()).quadRenderer;
        Transition2 current = transition;
        SlideItem next = nextItem();
        long transitionStart = duration - transitionDuration;
        if (current != null && next != null && transitionDuration > 0L && time >= transitionStart) {
            if (next.textureId == -1 || next.texture != null) {
                next.reset();
            }
            if (current.program == null) {
                current.createProgram();
            }
            current.program.init();
            // Both slides are fitted into frame-sized textures, then blended to the surface.
            target.bindFramebuffer();
            target.attachTexture(target.getOutputTextureId());
            drawFitted(quad, w, h);
            target.swapTextureIndices();
            target.attachTexture(target.getOutputTextureId());
            next.drawFitted(quad, w, h);
            target.unbindFramebuffer();
            GLES20.glViewport(0, 0, w, h);
            current.progress = Math.min(1f, (time - transitionStart) / (float) transitionDuration);
            if (!current.program.draw(current, target.getInputTextureId(), target.getOutputTextureId(), (float) w / h)) {
                quad.draw(target.getInputTextureId(), 0, 0, w, h, false, 1f, 1f);
            }
        } else {
            drawFitted(quad, w, h);
        }
        target.swapBuffers2();
    }

    /**
     * Draws the photo whole and centred on black, keeping its aspect ratio.
     */
    public void drawFitted(TextureQuadRenderer quad, int w, int h) {
        GLES20.glViewport(0, 0, w, h);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (textureId == -1 || width <= 0 || height <= 0) {
            return;
        }
        float photoAspect = (float) width / height;
        float frameAspect = (float) w / h;
        float zoomX = photoAspect < frameAspect ? photoAspect / frameAspect : 1f;
        float zoomY = photoAspect > frameAspect ? frameAspect / photoAspect : 1f;
        // Bitmap rows are uploaded top row first, so the texture is drawn flipped to stand upright.
        quad.draw(textureId, 0, 0, w, h, true, zoomX, zoomY);
    }

    private SlideItem nextItem() {
        List<SlideItem> items = GlHolder.shared.items;
        synchronized (items) {
            int index = items.indexOf(this);
            return index >= 0 && index + 1 < items.size() ? items.get(index + 1) : null;
        }
    }
}
