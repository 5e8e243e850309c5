package section;

import extractor.ExtractorOutput;
import parser.TsPayloadReader;
import util.ParsableByteArray;

/**
 * Reads the sections of one transport stream table: createTrack declares its track once, then
 * consume takes each section.
 */
public interface SectionListener {
    void createTrack(TsPayloadReader timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray sectionData);
}
