package app.scope;

import app.inject.Provider2;

/**
 * Wraps a provider so that its value is built once, on the first get, and then kept.
 */
public final class ScopedProvider implements Provider2 {
    private final Object delegate;
    private Object instance;
    private boolean built;

    private ScopedProvider(Object delegate) {
        this.delegate = delegate;
    }

    /** The delegate must be a Provider2; an already scoped one is returned as it is. */
    public static Provider2 of(Object delegate) {
        return delegate instanceof ScopedProvider ? (ScopedProvider) delegate : new ScopedProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!built) {
            instance = ((Provider2) delegate).get();
            built = true;
        }
        return instance;
    }
}
