package kotlinx.coroutines.internal;

/**
 * Renamed type of the wrapper that app.task.TaskHandle.wrap returns; no member of it is read.
 */
public interface t_2 {
}
