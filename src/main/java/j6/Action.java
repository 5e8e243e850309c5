package j6;

/**
 * An event sent to one listener.
 */
public interface Action {
    void invoke(Object listener);
}
