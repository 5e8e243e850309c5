package z3;

/**
 * The analytics event time that an event is bound to.
 */
public final class TrackBinding {
}
