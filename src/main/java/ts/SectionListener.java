package ts;

import extractor.ExtractorOutput;

import util.ParsableByteArray;
import util.TimestampAdjuster;

/**
 * Reads the sections of one transport stream table.
 */
public interface SectionListener {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray sectionData);
}
