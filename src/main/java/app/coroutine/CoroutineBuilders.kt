package app.coroutine

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Starts this block right away in the current thread, without dispatching, and resumes
 * [completion] with its result or failure unless the block suspended.
 */
fun <R, T> (suspend R.() -> T).startCoroutineDirect(
    receiver: R,
    completion: Continuation<T>,
) {
    // The wrapped completion from here is used for the context, for resuming and as the block's
    // continuation.
    val actualCompletion = probeCoroutineCreated(completion)
    val value =
        try {
            val context = actualCompletion.context
            // The value returned here is restored in finally, so the context is put back even when
            // starting the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                probeCoroutineResumed(actualCompletion)
                startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            // A failure while starting goes to completion instead of escaping to the caller;
            // return skips the success path.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
    // A suspended block resumes completion itself later, so resuming here as well would resume it
    // twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] in this coroutine without dispatching and returns its final state,
 * or [COROUTINE_SUSPENDED] when it is not done yet.
 */
fun <T, R> ScopeCoroutine<T>.awaitScopedResult(
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            // A thrown exception becomes a CompletedExceptionally value so it goes through makeCompletingOnce like a returned result.
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Like [awaitScopedResult], but a timeout of this very coroutine is not rethrown:
 * the block's own result is returned instead, or its own failure is thrown.
 */
fun <T, R> ScopeCoroutine<T>.awaitScopedResultWithTimeout(
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // Only a TimeoutCancellationException whose coroutine is this one is absorbed; a timeout
        // raised for another coroutine is rethrown.
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) throw exception
        // A failure thrown by the block itself wins over the timeout.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
