package app.media.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.b1_2;

/**
 * Payload is either a Metadata or a b1_2, paired with timestampUs; both fields stay mutable.
 */
public final class TimedMetadata {
	public long timestampUs;
	public Object payload;

	public TimedMetadata(Metadata metadata, long timestampUs) {
		this.payload = metadata;
		this.timestampUs = timestampUs;
	}

	public TimedMetadata(long timestampUs, b1_2 values) {
		this.timestampUs = timestampUs;
		this.payload = values;
	}
}
