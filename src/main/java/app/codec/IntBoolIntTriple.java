/*
 * Immutable holder of two ints and a boolean, read through public final fields.
 */
package app.codec;

public final class IntBoolIntTriple {
    public final int first;
    public final boolean flag;
    public final int last;

    public IntBoolIntTriple(int first, boolean flag, int last) {
        this.first = first;
        this.flag = flag;
        this.last = last;
    }
}
