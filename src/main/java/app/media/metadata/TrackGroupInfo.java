/*
 * Immutable record of a TimeInterval, an item list, a RangeHolder and a tag string, each stored by
 * reference without copying.
 */
package app.media.metadata;

import app.ads2.AdBridge;

import java.util.Collections;
import java.util.List;

public final class TrackGroupInfo {
	public static final int          defaultFlags = 0;
	public final        TimeInterval interval;
	public final        RangeHolder  holder;
	public final        List         items;
	public final        String       tag;

	static {
		// Runs once at class load; the unmodifiable view is built and not stored.
		Collections.unmodifiableList((List)new AdBridge(2).target);
	}

	public TrackGroupInfo(TimeInterval interval, List items, RangeHolder holder, String tag) {
		this.interval = interval;
		this.items = items;
		this.holder = holder;
		this.tag = tag;
	}
}
