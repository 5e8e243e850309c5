package coroutines;

/**
 * A task that resumes a continuation with a state taken from it: an exceptional state gives the
 * cause, any other the value itself.
 */
public abstract class DispatchedTask<T> {
    public abstract Object takeState();

    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
