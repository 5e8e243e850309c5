package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's coroutine markers, read as fields.
 */
public final class CoroutineSingletons {
    /** Returned by a suspending call that suspended. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
