package app.ads3;

/**
 * A creator selected by kind, with the index of the value that it creates; RangeHolder makes one
 * and drops it, so neither value is kept.
 */
public final class IndexedCreator {
    public IndexedCreator(int kind, int index) {
    }
}
