// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's video frame
// release helper (obfuscated name), with the display listener it registers.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    /** Told of the (new) default display; the stand-in releases no frames, so it keeps nothing. */
    public static void a(m_2 helper, Display display) {
    }

    public static final class b_2 {
        private b_2() {
        }

        /** Told when the default display changes. */
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
