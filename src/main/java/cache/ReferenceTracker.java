package cache;

import java.lang.ref.ReferenceQueue;

/**
 * Tracks active resources through weak references; a cleaner thread (app.ads.DispatchRunnable
 * case 2) takes each collected one off referenceQueue and cleans it up.
 */
public final class ReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanupReference(ResourceReference reference) {
        reference.clear();
    }
}
