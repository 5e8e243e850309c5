// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.mp4;

import android.os.Parcel;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Unlike ExoPlayer's, overrides no equals or hashCode, so entries with equal fields compare
 * unequal.
 */
public final class MotionPhotoMetadata implements Metadata.Entry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(Parcel in) {
        photoStartPosition = in.readLong();
        photoSize = in.readLong();
        photoPresentationTimestampUs = in.readLong();
        videoStartPosition = in.readLong();
        videoSize = in.readLong();
    }
}
