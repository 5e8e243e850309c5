/*
 * Immutable holder of one TimeRange; class loading builds an IndexedCreator that is not kept.
 */
package app.media.metadata;

import app.ads3.IndexedCreator;

public final class RangeHolder {
	public static final int       defaultIndex = 0;
	public final        TimeRange range;

	static {
		new IndexedCreator(25, 0);
	}

	public RangeHolder(TimeRange range) {
		this.range = range;
	}
}
