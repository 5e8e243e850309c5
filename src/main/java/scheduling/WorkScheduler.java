package scheduling;

import model.EventContext;

/**
 * Schedules the upload of a context's events.
 */
public interface WorkScheduler {
    void schedule(EventContext context, int attemptNumber, boolean force);
}
