// Stand-in for an internal of the Facebook SDK (not served here): an R8-merged holder of statics
// (obfuscated name). Its roles here: the transport's store-config provider (c) and kotlinx's
// thread-context helpers (b, f, d).
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

import app.inject.Provider2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;
import store.EventStore;

public final class g_2 {
    private static final long EVENT_MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    /** Provides the event store's config: events are kept for 7 days. */
    public static final Provider2 c = () -> new EventStore.Config(EVENT_MAX_AGE_MS);

    /** The state f returns when the context has no thread-context element: d has nothing to restore. */
    public static final Object b = new Object();

    private g_2() {
    }

    /** Installs the context's thread-context elements on this thread; returns their old states. */
    public static Object f(Object context, Object countOrElement) {
        List<ThreadContextElement<Object>> elements = elements(context);
        if (elements.isEmpty()) {
            return b;
        }
        Object[] oldStates = new Object[elements.size()];
        for (int i = 0; i < oldStates.length; i++) {
            oldStates[i] = elements.get(i).updateThreadContext((CoroutineContext) context);
        }
        return oldStates;
    }

    /** Puts back the states that f returned, in reverse order. */
    public static void d(Object context, Object oldState) {
        if (oldState == b) {
            return;
        }
        List<ThreadContextElement<Object>> elements = elements(context);
        Object[] oldStates = (Object[]) oldState;
        for (int i = elements.size() - 1; i >= 0; i--) {
            elements.get(i).restoreThreadContext((CoroutineContext) context, oldStates[i]);
        }
    }

    private static List<ThreadContextElement<Object>> elements(Object context) {
        List<ThreadContextElement<Object>> elements = new ArrayList<>();
        if (context instanceof CoroutineContext) {
            ((CoroutineContext) context).fold(elements, (list, element) -> {
                if (element instanceof ThreadContextElement) {
                    list.add((ThreadContextElement<Object>) element);
                }
                return list;
            });
        }
        return elements;
    }
}
