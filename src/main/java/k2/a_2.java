package k2;

/**
 * The crash shield (crash.ErrorReporter) under its R8 name: b is isObjectCrashing, a is
 * handleThrowable.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean b(Object object) {
        return crash.ErrorReporter.isObjectCrashing(object);
    }

    public static void a(Object object, Throwable error) {
        crash.ErrorReporter.handleThrowable(object, error);
    }
}
