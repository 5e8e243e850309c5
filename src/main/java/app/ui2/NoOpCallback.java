/*
 * Implements Callback with no behavior of its own; the int argument is ignored.
 */
package app.ui2;

import app.ui.Callback;

public final class NoOpCallback implements Callback {
    public NoOpCallback(int i) {}
}
