package app.presenter;

/** The second ad presenter with the same consent step (HTML ads). */
public final class AudioTranscodeConfig extends ConsentPresenter {
}
