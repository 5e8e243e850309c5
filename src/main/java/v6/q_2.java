package v6;

import com.facebook.internal.j_2;

/**
 * The last resort when no allocator exists: j_2's f refuses every class.
 */
public final class q_2 extends j_2 {
}
