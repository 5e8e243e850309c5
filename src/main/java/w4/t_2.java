package w4;

import l5.h0_2;

/**
 * Media period id of the ExoPlayer copy (obfuscated name): a is the period uid.
 */
public final class t_2 {
    public final Object a;

    public t_2(Object periodUid) {
        this.a = periodUid;
    }

    /** The same id for another period uid. */
    public t_2 b(Object periodUid) {
        return a == null ? new t_2(periodUid) : (a.equals(periodUid) ? this : new t_2(periodUid));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 && h0_2.a(a, ((t_2) o).a);
    }

    @Override
    public int hashCode() {
        return a == null ? 0 : a.hashCode();
    }
}
