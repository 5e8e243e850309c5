// Stand-in for an internal of the AppLovin SDK (not served here): its ExoPlayer copy's subtitle
// output buffer (obfuscated name).
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

public class k_2 extends i_2 {
}
