package decoder;

/**
 * A decoder's counters; its events pass it on as it is.
 */
public final class DecoderCounters {
}
