package sessionevents;

/**
 * Events of the ad SDK's session log.
 */
public enum SessionEvent {
    OM_SDK
}
