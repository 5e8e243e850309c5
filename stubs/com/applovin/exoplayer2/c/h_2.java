// Stand-in for an internal of AppLovin's ExoPlayer copy (not served here, obfuscated name): decoder reuse evaluation.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
