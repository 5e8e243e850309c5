// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;

public final class SpliceNullCommand implements Metadata.Entry {
}
