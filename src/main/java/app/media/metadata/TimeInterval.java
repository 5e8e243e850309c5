/*
 * Immutable pair of long start and end offsets; their order is not checked.
 */
package app.media.metadata;

public final class TimeInterval {
	public final long startOffset;
	public final long endOffset;

	public TimeInterval(long startOffset, long endOffset) {
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
}
