/*
 * Bundles one of three deferred calls into a single Runnable as an integer tag plus two untyped
 * slots, which run() casts back and forwards to the matching static method.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class d_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * The first argument lands in e and the second in d, and run() passes e first.
     */
    public d_2(Object obj, Object obj2, int i) {
        this.c = i;
        this.e = obj;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.c;
        Object obj = this.d;
        Object obj2 = this.e;
        // Tags 0 and 1 pick the two ComponentRuntime calls; any other tag, not only 2, falls
        // through to EventBus.a.
        switch (i) {
            case 0:
                ComponentRuntime.d((OptionalProvider) obj2, (Provider) obj);
                return;
            case 1:
                ComponentRuntime.c((LazySet) obj2, (Provider) obj);
                return;
            default:
                EventBus.a((Map.Entry) obj2, (Event) obj);
                return;
        }
    }
}
