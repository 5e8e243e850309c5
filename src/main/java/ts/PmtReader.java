package ts;

import extractor.ExtractorOutput;

import util.ParsableByteArray;
import util.TimestampAdjuster;

/**
 * Reads the program map table of one program. Its streams get no readers here: a section read
 * only retires the table, so its PID is dropped and one table fewer remains.
 */
public final class PmtReader implements SectionListener {
    public final TsStreamState state;
    public final int pid;

    public PmtReader(TsStreamState state, int pid) {
        this.state = state;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        // Table id 2 marks a program map section; anything else is ignored.
        if (sectionData.readUnsignedByte() != 2) {
            return;
        }
        state.readers.remove(pid);
        state.pmtCount--;
    }
}
