package z3;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import w4.j_2;
import w4.o_2;
import w4.t_2;
import w4.x_2;

/**
 * Media source event dispatcher of the ExoPlayer copy (obfuscated name): passes each event with its
 * window index (e) and period id (f) to every listener in d.
 */
public final class u_2 {
    public final CopyOnWriteArrayList<x_2> d;
    public final int e;
    public final t_2 f;

    public u_2(CopyOnWriteArrayList listeners, int windowIndex, t_2 periodId) {
        this.d = listeners;
        this.e = windowIndex;
        this.f = periodId;
    }

    public void c(o_2 data) {
        for (x_2 listener : d) {
            listener.D(e, f, data);
        }
    }

    public void h(j_2 info, o_2 data) {
        for (x_2 listener : d) {
            listener.F(e, f, info, data);
        }
    }

    public void i(j_2 info, o_2 data) {
        for (x_2 listener : d) {
            listener.m(e, f, info, data);
        }
    }

    public void j(j_2 info, o_2 data, IOException error, boolean canceled) {
        for (x_2 listener : d) {
            listener.J(e, f, info, data, error, canceled);
        }
    }

    public void k(j_2 info, o_2 data) {
        for (x_2 listener : d) {
            listener.x(e, f, info, data);
        }
    }
}
