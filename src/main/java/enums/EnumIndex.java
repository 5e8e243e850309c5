package enums;

/**
 * R8's unboxed enums store ordinal + 1; ordinal gives the ordinal back.
 */
public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
