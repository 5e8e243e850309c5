// Stand-in for Firebase components' ComponentRuntime (not served here): hands late providers to their holders.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static void c(LazySet lazySet, Provider provider) {
        lazySet.add(provider);
    }

    public static void d(OptionalProvider optionalProvider, Provider provider) {
        optionalProvider.set(provider);
    }
}
