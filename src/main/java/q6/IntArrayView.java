/*
 * Shows part of an int array as a List of Integer without copying it, so later writes to the array
 * show through.
 */
package q6;

import java.util.AbstractList;

/**
 * A read-only list view of part of an int array.
 */
public final class IntArrayView extends AbstractList<Integer> {
    final int[] array;
    final int start;
    final int end;

    public IntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        // Indices count from start: with start 2 and end 5 the size is 3, and get(1) reads
        // array[3].
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return array[start + index];
    }

    @Override
    public int size() {
        return end - start;
    }
}
