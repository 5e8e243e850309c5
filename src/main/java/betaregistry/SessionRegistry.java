package betaregistry;

import java.util.ArrayList;

import betasession.AdSession;

/**
 * The shared registry of measured ad sessions.
 */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    public final ArrayList<AdSession> sessions = new ArrayList<>();
}
