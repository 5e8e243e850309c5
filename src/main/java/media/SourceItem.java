package media;

import sessions.SessionHandle;

/**
 * One sample queue of a media period: session is the DRM session it holds for sessionOwner, and
 * sessionData the format read under it.
 */
public abstract class SourceItem {
    public SessionHandle session;
    public Object sessionOwner;
    public Object sessionData;

    /** Discards the buffered samples; resetFormat also forgets the upstream format. */
    public abstract void reset(boolean resetFormat);
}
