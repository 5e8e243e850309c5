package pending;

import java.util.ArrayList;

/**
 * Callbacks held back and fired together, in order, by a posted flush (app.ads.DispatchRunnable
 * case 5).
 */
public final class PendingCallbacks {
    public final ArrayList<PendingEntry> entries = new ArrayList<>();
}
