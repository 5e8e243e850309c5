package kotlinx.coroutines.scheduling;

/**
 * Renamed kotlinx default scheduler, as DispatcherRegistry.DEFAULT holds it; no member is read.
 */
public final class d_2 {
}
