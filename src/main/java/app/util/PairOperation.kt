/*
 * A two-argument function whose behaviour is picked by variant. Variant 0 builds a d_2 task from
 * the captured list and the second argument, then hands it to the executor from FacebookSdk.d().
 * Any other variant is a fold step over coroutine context elements. It counts the elements that
 * match the captured FoldState's context and checks that a Job element descends from the
 * collecting job.
 */
package app.util

import androidx.browser.trusted.d_2
import com.facebook.FacebookSdk
import coroutines.JobElement
import e2.JobKey
import gb.FoldState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.internal.s_2
import ma.ContextElement
import functions.Block

class PairOperation(
    val captured: Any?,
    val variant: Int
) : Lambda<Any?>(2), Block {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val count = second as Int?
                val events = captured as List<*>?
                val task = d_2(count, events, 23)
                try {
                    FacebookSdk.d().execute(task)
                } catch (ignored: Exception) { }
                return Unit
            }
            else -> {
                var count = (first as Number).toInt()
                val element = second as ContextElement
                val key = element.key
                val collectElement = (captured as FoldState).context.get(key)
                if (key === JobKey.KEY) {
                    val collectJob = collectElement as JobElement?
                    var emissionParentJob = element as JobElement?
                    // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is s_2<*>) {
                            break
                        }
                        // When n() gives no handle, the walk ends at null, which then matches only
                        // a null collecting job.
                        val handle = emissionParentJob.n()
                        if (handle != null) {
                            emissionParentJob = handle.parent
                            continue
                        }
                        emissionParentJob = null
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job adds one to the count, but only when the collecting context
                    // has a job.
                    return if (collectJob != null) count + 1 else count
                }
                if (element !== collectElement) {
                    // One mismatch sets the count to Int.MIN_VALUE. Three later matches, for
                    // example, only raise it to Int.MIN_VALUE + 3, so the result stays negative.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
