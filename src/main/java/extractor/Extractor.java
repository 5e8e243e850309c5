package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Parses one container format: sniff peeks at the input and says whether it can read it, init
 * gives it the output for its tracks.
 */
public interface Extractor {
    boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException;

    void init(ExtractorOutput output);
}
