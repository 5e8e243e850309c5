package gen;

/**
 * One of the four generators (0 to 3) that the ad-measurement holders pair with their handlers.
 */
public final class Generator {
    public final int index;

    public Generator(int index) {
        this.index = index;
    }
}
