/*
 * Abstract base for lambda objects built on ContinuationBase whose arity comes from the
 * constructor; with no completion attached, toString renders through Kotlin reflection.
 */
package coroutine

import kotlin.coroutines.Continuation as Continuation2
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambda(public override val arity: Int, completion: Continuation2<Any>?) :
    ContinuationBase(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
