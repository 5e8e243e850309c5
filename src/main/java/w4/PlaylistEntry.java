package w4;

import app.codec.SwitchDispatcher;

import y3.Bundleable;
import y3.Format;
import y3.FrameTexture;

/**
 * A group of tracks with the same content, in several formats.
 */
public final class PlaylistEntry implements Bundleable {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";
    public static final FrameTexture CREATOR = new SwitchDispatcher(2);

    public final String id;
    public final Format[] formats;

    public PlaylistEntry(String id, Format[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
