// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): a media format.
package com.applovin.exoplayer2;

public final class v_2 {
}
