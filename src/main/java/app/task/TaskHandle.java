/*
 * Contract for a handle that yields a value, releases it and wraps tasks.
 */
package app.task;

import kotlinx.coroutines.internal.t_2;

public interface TaskHandle {
    Object getValue();

    void release();
    
    t_2 wrap(Object task);
}
