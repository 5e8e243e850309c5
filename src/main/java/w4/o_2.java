package w4;

/**
 * Media load data of the ExoPlayer copy (obfuscated name): data type, track type, format, selection
 * reason and data, then the media start and end times (f, g).
 */
public final class o_2 {
    public final int a;
    public final int b;
    public final Object c;
    public final int d;
    public final Object e;
    public final long f;
    public final long g;

    public o_2(int dataType, int trackType, Object format, int reason, Object data, long startMs, long endMs) {
        this.a = dataType;
        this.b = trackType;
        this.c = format;
        this.d = reason;
        this.e = data;
        this.f = startMs;
        this.g = endMs;
    }
}
