package functions;

/**
 * A function of two arguments.
 */
public interface Block {
    Object invoke(Object first, Object second);
}
