package extractor;

/**
 * The output of an extractor that has not been given one yet: any use of it is a programming error.
 */
public final class PlaceholderOutput implements ExtractorOutput {
    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
