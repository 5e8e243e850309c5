package c4;

import java.util.concurrent.CopyOnWriteArrayList;

import w4.t_2;

/**
 * DRM event dispatcher of the ExoPlayer copy (obfuscated name): passes each event with its window
 * index (a) and period id (b) to every listener in c.
 */
public final class l_2 {
    public final int a;
    public final t_2 b;
    public final CopyOnWriteArrayList<m_2> c;

    public l_2(CopyOnWriteArrayList listeners, int windowIndex, t_2 periodId) {
        this.c = listeners;
        this.a = windowIndex;
        this.b = periodId;
    }

    public void a() {
        for (m_2 listener : c) {
            listener.k(a, b);
        }
    }

    public void b() {
        for (m_2 listener : c) {
            listener.B(a, b);
        }
    }

    public void c() {
        for (m_2 listener : c) {
            listener.t(a, b);
        }
    }

    public void d(int state) {
        for (m_2 listener : c) {
            listener.d(a, b, state);
        }
    }

    public void e(Exception error) {
        for (m_2 listener : c) {
            listener.q(a, b, error);
        }
    }

    public void f() {
        for (m_2 listener : c) {
            listener.p(a, b);
        }
    }
}
