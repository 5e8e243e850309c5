package j0;

/**
 * Thrown when the handler of an element that could not be delivered failed.
 */
public final class UndeliveredException extends RuntimeException {
    private static final long serialVersionUID = 1;

    public UndeliveredException(String message, Throwable cause) {
        super(message, cause);
    }
}
