// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's video frame
// release helper (obfuscated name), with the display listener it registers.
package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    // The display's vsync period (ns), unset while no display is known.
    private long vsyncDurationNs = TIME_UNSET;

    /** Takes the refresh rate of the (new) default display. */
    public static void a(m_2 helper, Display display) {
        helper.vsyncDurationNs = display != null && display.getRefreshRate() > 0
                ? (long) (1000000000L / display.getRefreshRate())
                : TIME_UNSET;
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
