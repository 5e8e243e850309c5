/*
 * Abstract task contract exposing a result along with start and stop hooks.
 */
package app.task;

import kotlinx.coroutines.internal.i_2;

public abstract class ScopedTask extends i_2 {
    public abstract Object getResult();

    public abstract void start();

    public abstract void stop();
}
