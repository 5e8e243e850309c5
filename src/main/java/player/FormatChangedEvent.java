package player;

import analytics.TrackBinding;

import decoder.DecoderEvaluation;

/**
 * A format change of a renderer (kind 0 audio, 1 video) with the decoder's reuse evaluation.
 */
public final class FormatChangedEvent {
    public final TrackBinding time;
    public final Format format;
    public final DecoderEvaluation evaluation;
    public final int kind;

    public FormatChangedEvent(TrackBinding time, Format format, DecoderEvaluation evaluation, int kind) {
        this.time = time;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }
}
