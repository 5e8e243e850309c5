package app.dispatch;

/**
 * The application's dispatcher handle; kind tells the merged roles apart.
 */
public final class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
