/*
 * Immutable pair of a long duration value and a MediaInfo.
 */
package app.media.metadata;

public final class InfoEntry {
	public final MediaInfo info;
	public final long      durationUs;


	public InfoEntry(long durationUs, MediaInfo info) {
		this.durationUs = durationUs;
		this.info = info;
	}
}
