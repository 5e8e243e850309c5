package u7;

/**
 * The OMID library's debug switch under its R8 name: a enables its log lines (off).
 */
public final class a_2 {
    public static boolean a;

    private a_2() {
    }
}
