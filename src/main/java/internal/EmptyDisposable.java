package internal;

import app.disposables.Disposable;

/**
 * The shared disposable handed out when nothing was scheduled; disposing it does nothing.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
