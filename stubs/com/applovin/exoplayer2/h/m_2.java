// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): the data of one media load.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
