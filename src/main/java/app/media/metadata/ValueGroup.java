/*
 * Immutable label with a list of values, kept by reference.
 */
package app.media.metadata;

import java.util.Collections;
import java.util.List;

public final class ValueGroup {
	public static final int    defaultCode = 0;
	public final        String label;
	public final        List   values;

	static {
		// Runs once at class load; the wrapped list is not kept.
		Collections.unmodifiableList((List)new MultiRoleHolder(0).owner);
	}

	public ValueGroup(String label, List values) {
		this.label = label;
		this.values = values;
	}
}
