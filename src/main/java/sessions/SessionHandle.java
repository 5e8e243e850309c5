package sessions;

/**
 * A session a media sample queue holds; release gives it up for owner.
 */
public interface SessionHandle {
    void release(Object owner);
}
