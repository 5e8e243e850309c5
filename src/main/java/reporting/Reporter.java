package reporting;

/**
 * The reporter of the ad SDK's RI events; state is its shared state.
 */
public final class Reporter {
    public static int state;

    private Reporter() {
    }
}
