package dispatch;

import coroutines.DelaySupport;
import coroutines.MainDispatcher;

/**
 * Renamed kotlinx HandlerDispatcher: a main dispatcher posting to a Handler. immediate is its
 * variant that runs at once when already on that thread; null until one is set.
 */
public class HandlerDispatcher extends MainDispatcher implements DelaySupport {
    public HandlerDispatcher immediate;
}
