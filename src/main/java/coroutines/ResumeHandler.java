/*
 * Cancellation callback that moves a completing job on to its next child or, if it cannot,
 * finalizes it. invoke lets it be called as a one-argument function that returns Unit.
 */
package coroutines;

import kotlin.Unit;

public final class ResumeHandler extends CancellableBase {
    public final Job $job;
    public final ResumeValue $result;
    public final ChildNode $continuation;
    public final Object $idempotent;

    public ResumeHandler(Job $job, ResumeValue $result, ChildNode $continuation, Object $idempotent) {
        this.$job = $job;
        this.$result = $result;
        this.$continuation = $continuation;
        this.$idempotent = $idempotent;
    }

    @Override
    public final void onCancellation(Throwable it) {
        Job job = this.$job;
        // Wait for the next child if there is one, otherwise finish the job
        ChildNode next = Job.nextChild(this.$continuation);
        ResumeValue result = this.$result;
        Object idempotent = this.$idempotent;
        // The job's state is finalized and afterCompletion runs when no later child exists or when
        // tryWaitForChild returns false.
        if (next == null || !job.tryWaitForChild(result, next, idempotent)) {
            job.afterCompletion(job.finalizeState(result, idempotent));
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Throwable or null; it is passed on only to onCancellation.
        this.onCancellation((Throwable) p1);
        return Unit.INSTANCE;
    }
}
