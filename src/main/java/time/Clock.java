package time;

/**
 * A time source in ms (wall clock or time since boot).
 */
public interface Clock {
    long getTime();
}
