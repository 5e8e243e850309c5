package gammaregistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import gammasession.AdSession;

/**
 * The shared registry of measured ad sessions; getSessions gives them read-only.
 */
public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    public final ArrayList<AdSession> sessions = new ArrayList<>();

    public Collection<AdSession> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }
}
