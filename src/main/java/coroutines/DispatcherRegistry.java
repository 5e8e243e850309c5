package coroutines;

import kotlinx.coroutines.scheduling.d_2;

/**
 * Renamed kotlinx Dispatchers: DEFAULT is the shared default scheduler.
 */
public final class DispatcherRegistry {
    public static final d_2 DEFAULT = new d_2();

    private DispatcherRegistry() {
    }
}
