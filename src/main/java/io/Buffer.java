/*
 * Appends encoded string slices to an in-memory stream and keeps a running byte count;
 * readByteArray returns a copy of everything written so far without clearing it.
 */
package io;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * A growing byte buffer; size is the number of bytes written.
 */
public final class Buffer {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public long size;

    public Buffer writeString(String text, int beginIndex, int endIndex, Charset charset) {
        byte[] data = text.substring(beginIndex, endIndex).getBytes(charset);
        bytes.write(data, 0, data.length);
        // The count is of encoded bytes, not characters: "é" in UTF-8 adds 2.
        size += data.length;
        return this;
    }

    public byte[] readByteArray() {
        return bytes.toByteArray();
    }
}
