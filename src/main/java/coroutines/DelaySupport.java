package coroutines;

/**
 * Renamed kotlinx Delay: marks a dispatcher that can schedule delayed work itself.
 */
public interface DelaySupport {
}
