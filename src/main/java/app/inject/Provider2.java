package app.inject;

/**
 * A source of one value, as the transport's injection graph (session.SessionManager) wires them.
 */
public interface Provider2 {
    Object get();
}
