package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's two rewinders, merged: over a descriptor, b() rewinds it to its start and returns it;
 * over a stream (InputStreamRewinder), the field b is the buffered stream, marked at its start so
 * that reset() rewinds it.
 */
public final class n_2 {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    private final ParcelFileDescriptor descriptor;
    public final RecyclableBufferedInputStream b;

    public n_2(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
        this.b = null;
    }

    public n_2(InputStream is, ArrayPool arrayPool) {
        this.descriptor = null;
        this.b = new RecyclableBufferedInputStream(is, arrayPool);
        this.b.mark(MARK_READ_LIMIT);
    }

    public ParcelFileDescriptor b() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
