package helpers;

/**
 * RxJava's ExceptionHelper under its renamed member.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Throws an Error as is; returns a RuntimeException as is or wraps a checked exception. */
    public static RuntimeException toRuntimeException(Throwable error) {
        return io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(error);
    }
}
