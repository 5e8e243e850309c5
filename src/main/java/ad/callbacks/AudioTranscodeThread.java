package ad.callbacks;

/**
 * The ad listener as the native layout and priority callbacks take it.
 */
public abstract class AudioTranscodeThread extends ad.events.AdEventListener {
    public AudioTranscodeThread() {
    }

    public AudioTranscodeThread(int kind) {
        super(kind);
    }
}
