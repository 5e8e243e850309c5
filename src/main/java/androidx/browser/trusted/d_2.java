package androidx.browser.trusted;

import java.util.List;

/**
 * Facebook SDK work queued on its executor, with a count and the events it concerns. The
 * constructor keeps neither, and running it does nothing.
 */
public final class d_2 implements Runnable {
    public d_2(Integer count, List<?> events, int kind) {
    }

    @Override
    public void run() {
    }
}
