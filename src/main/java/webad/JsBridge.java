package webad;

/**
 * The ad's JavaScript bridge; state is its shared state.
 */
public final class JsBridge {
    public static int state;

    private JsBridge() {
    }
}
