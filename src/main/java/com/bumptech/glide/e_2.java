package com.bumptech.glide;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

import app.inject.Provider2;
import image.decode.ImageHeaderParser;

/**
 * R8-merged static helpers: argument and state checks, colour text, and the image type lookup
 * over a list of header parsers.
 */
public final class e_2 {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    /** Provides the schema version of the transport's event database. */
    public static final Provider2 g = () -> 1;

    private e_2() {
    }

    /** Throws IllegalArgumentException when the argument check fails. */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void e(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Throws IllegalStateException when the state check fails. */
    public static void g(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws IllegalStateException when the value is null, else returns it. */
    public static <T> T h(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    /** The colour as #AARRGGBB, or #RRGGBB without alpha, in upper case. */
    public static String m(int color, boolean showAlpha) {
        return showAlpha
                ? String.format(Locale.US, "#%08X", color)
                : String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }

    /** The first known type that a parser reads from the buffer; the buffer is rewound for each. */
    public static ImageType p(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            try {
                ImageType type = ((ImageHeaderParser) parser).getType(buffer);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                buffer.rewind();
            }
        }
        return ImageType.UNKNOWN;
    }

    /** As p, over a stream that is marked and reset around each parser. */
    public static ImageType q(ArrayPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        is.mark(MARK_READ_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageType type = ((ImageHeaderParser) parser).getType(is);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageType.UNKNOWN;
    }
}
