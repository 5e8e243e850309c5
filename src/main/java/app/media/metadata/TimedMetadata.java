package app.media.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;

/**
 * Payload is either a Metadata or an ImmutableList, paired with timestampUs; both fields stay mutable.
 */
public final class TimedMetadata {
	public long timestampUs;
	public Object payload;

	public TimedMetadata(Metadata metadata, long timestampUs) {
		this.payload = metadata;
		this.timestampUs = timestampUs;
	}

	public TimedMetadata(long timestampUs, ImmutableList values) {
		this.timestampUs = timestampUs;
		this.payload = values;
	}
}
