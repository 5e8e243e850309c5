package decoder;

/**
 * Whether a decoder can be reused for a new format, and why.
 */
public final class DecoderEvaluation {
    public final String decoderName;
    public final int result;

    public DecoderEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
