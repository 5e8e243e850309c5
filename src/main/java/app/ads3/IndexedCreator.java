package app.ads3;

/**
 * A creator selected by kind, with the index of the value that it creates.
 */
public final class IndexedCreator {
    public final int kind;
    public final int index;

    public IndexedCreator(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }
}
