/*
 * Abstract base for lambda objects built on FrameSource that always report arity 2 and, when no
 * completion is attached, render through Kotlin reflection instead of the base string.
 */
package coroutine

import kotlin.coroutines.Continuation as Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambda(completion: Continuation2<Any>?) : FrameSource(completion),
    FunctionBase<Any?> {
    public override val arity: Int = 2

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
