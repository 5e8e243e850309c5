package section;

/** ts.TrackIdGenerator under the name the splice-info reader uses; nextId is generateNewId. */
public final class TrackIdGenerator extends ts.TrackIdGenerator {
    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        super(programNumber, firstTrackId, trackIdIncrement);
    }

    public void nextId() {
        generateNewId();
    }
}
