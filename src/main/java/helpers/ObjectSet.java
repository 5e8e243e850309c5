package helpers;

/**
 * A set with open addressing and linear probing, as RxJava's OpenHashSet. CompositeDisposable
 * reads table and mask directly and must hash as mix does.
 */
public final class ObjectSet {
    public Object[] table = new Object[16];
    public int mask = 15;
    private int size;
    private int maxSize = 12;

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        Object[] a = table;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object current = a[pos];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
            current = a[pos];
        }
        a[pos] = value;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot pos and moves later entries of the same probe run back, so lookups still find
     * them.
     */
    public boolean removeEntry(int pos, int m, Object[] a) {
        size--;
        for (;;) {
            int last = pos;
            pos = (pos + 1) & m;
            Object current;
            for (;;) {
                current = a[pos];
                if (current == null) {
                    a[last] = null;
                    return true;
                }
                int slot = mix(current.hashCode()) & m;
                if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = current;
        }
    }

    private void rehash() {
        Object[] a = table;
        int capacity = a.length << 1;
        int m = capacity - 1;
        Object[] b = new Object[capacity];
        for (Object value : a) {
            if (value != null) {
                int pos = mix(value.hashCode()) & m;
                while (b[pos] != null) {
                    pos = (pos + 1) & m;
                }
                b[pos] = value;
            }
        }
        table = b;
        mask = m;
        maxSize = (int) (capacity * 0.75f);
    }
}
