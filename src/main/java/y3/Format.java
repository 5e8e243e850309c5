package y3;

import android.os.Bundle;

/**
 * The format of a media track, as a playlist entry keeps it.
 */
public final class Format implements Bundleable {
    public static final String KEY_ID = "0";
    public static final FrameTexture CREATOR = bundle -> new Format(bundle.getString(KEY_ID));

    public final String id;

    public Format(String id) {
        this.id = id;
    }
}
