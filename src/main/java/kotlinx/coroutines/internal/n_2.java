package kotlinx.coroutines.internal;

import coroutines.MainDispatcher;

import dispatch.HandlerDispatcher;

/**
 * Renamed kotlinx MainDispatcherLoader: a is the main dispatcher, a handler dispatcher here.
 */
public final class n_2 {
    public static final MainDispatcher a = new HandlerDispatcher();

    private n_2() {
    }
}
