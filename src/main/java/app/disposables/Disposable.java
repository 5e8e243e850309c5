package app.disposables;

/**
 * A resource that can be released; dispose ends its use.
 */
public interface Disposable {
    void dispose();
}
