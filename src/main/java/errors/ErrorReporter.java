package errors;

/**
 * The crash shield (crash.ErrorReporter) under the names MediaTask uses: isDisabled is
 * isObjectCrashing, report is handleThrowable.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static boolean isDisabled(Object object) {
        return crash.ErrorReporter.isObjectCrashing(object);
    }

    public static void report(Object object, Throwable error) {
        crash.ErrorReporter.handleThrowable(object, error);
    }
}
