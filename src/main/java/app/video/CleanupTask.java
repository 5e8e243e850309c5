/*
 * Runs one of several teardown or render jobs against a shared LogSink, chosen by the mode given
 * at construction. Mode 0 frees the bitmaps and GL textures of every item, and mode 1 releases the
 * pending encoder. Modes 2 and 3 reset the last item. Any other mode starts the encoder's GL on
 * the slide data's context, renders every item frame by frame, then releases the encoder, which
 * lets the muxer thread finish the file.
 */
package app.video;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.slideshow.LogSink;

public final class CleanupTask implements Runnable {

    public final int mode;
    public final LogSink owner;

    @Override
    public final void run() {
        int textureId;
        switch (this.mode) {
            case 0: {
                List list = (List) owner.items;
                // Locking the list keeps other holders of the same lock out while items are freed
                // and the list is cleared.
                synchronized (list) {
                    for (SlideItem item : (List<SlideItem>) owner.items) {
                        Bitmap bitmap = item.bitmap;
                        if (bitmap != null) {
                            bitmap.recycle();
                            item.bitmap = null;
                        }
                        textureId = item.textureId;
                        // -1 marks an item with no texture, so nothing is deleted for it, and the
                        // same mark is written back after a deletion.
                        if (textureId == -1) continue;
                        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                        item.textureId = -1;
                    }
                    ((List)owner.items).clear();
                }
                break;
            }
            case 1: {
                LogSink holder = owner;
                Encoder encoder = (Encoder) holder.pendingEncoder;
                if (encoder == null) return;
                encoder.release();
                holder.pendingEncoder = null;
                return;

            }
            case 2: {
                List items = (List) owner.items;
                ((SlideItem) items.get(((List)items).size() - 1)).reset();
                break;
            }
            case 3: {
                List items = (List) owner.items;
                ((SlideItem) items.get(((List)items).size() - 1)).reset();
                break;
            }
            default: {
                LogSink ImageVideoExporter = owner;
                Encoder encoder = (Encoder) ImageVideoExporter.encoder;
                SlideData slideData = (SlideData) ImageVideoExporter.thread;
                encoder.initGl(slideData.glContext);
                ((Encoder) ImageVideoExporter.encoder).makeCurrent();
                // Iterating a copy keeps changes to the shared list during the long render from
                // affecting this loop.
                Iterator<SlideItem> iterator = new ArrayList<>((List)ImageVideoExporter.items).iterator();
                while (iterator.hasNext()) {
                    SlideItem slideItem = (SlideItem) iterator.next();
                    if (slideItem.textureId != -1) {
                        GLES20.glDeleteTextures(1, new int[]{slideItem.textureId}, 0);
                        slideItem.textureId = -1;
                    }
                    slideItem.reset();
                    long currentTimeUs = slideItem.startTime;
                    // Time steps by 40 from the item's start, and the render runs before the
                    // check, so at least one frame is drawn; for example, start 0 and end 100
                    // render at 0, 40 and 80.
                    while (true) {
                        long itemTimeUs = currentTimeUs - slideItem.startTime;
                        slideItem.renderAt(itemTimeUs);
                        currentTimeUs += 40;
                        if (currentTimeUs > slideItem.endTime) break;
                    }
                }
                ((Encoder) ImageVideoExporter.encoder).release();
                ImageVideoExporter.encoder = null;
                break;

            }
        }
    }

    public CleanupTask(final LogSink owner, final int n) {
        this.mode = n;
        this.owner = owner;
    }
}
