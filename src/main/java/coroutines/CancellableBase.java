package coroutines;

import kotlin.jvm.functions.Function1;

/**
 * A job's completion handler: invoke receives the cause and passes it to onCancellation.
 */
public abstract class CancellableBase implements Function1<Object, Object> {
    public abstract void onCancellation(Throwable cause);
}
