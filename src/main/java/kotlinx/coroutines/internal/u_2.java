package kotlinx.coroutines.internal;

/**
 * Renamed kotlinx system properties holder: a is the number of available processors.
 */
public final class u_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();

    private u_2() {
    }
}
