// Stand-in for Firebase components' OptionalProvider (not served here): a provider set later.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T> {
    private volatile Provider<T> delegate;

    void set(Provider<T> provider) {
        delegate = provider;
    }

    @Override
    public T get() {
        Provider<T> provider = delegate;
        return provider == null ? null : provider.get();
    }
}
