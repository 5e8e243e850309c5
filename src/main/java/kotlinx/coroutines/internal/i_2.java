package kotlinx.coroutines.internal;

/**
 * Renamed base of app.task.ScopedTask; it adds no members of its own.
 */
public abstract class i_2 {
}
