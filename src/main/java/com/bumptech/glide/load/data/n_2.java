package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

/**
 * Glide's ParcelFileDescriptorRewinder: b rewinds the descriptor to its start and returns it.
 */
public final class n_2 {
    private final ParcelFileDescriptor descriptor;

    public n_2(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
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
