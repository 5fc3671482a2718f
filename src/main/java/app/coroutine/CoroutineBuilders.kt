package app.coroutine

import El.J_2
import El.y_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.h_2

import kotlinx.coroutines.C_2
import kotlinx.coroutines.H0_2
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
    val actualCompletion = h_2.a(completion)
    val value =
        try {
            val context = actualCompletion.context
            // The value returned here is restored in finally, so the context is put back even when
            // starting the block throws.
            val oldValue = J_2.i(context, null)
            try {
                h_2.b(actualCompletion)
                startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
            } finally {
                J_2.f(context, oldValue)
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
fun <T, R> y_2<T>.awaitScopedResult(
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            // A thrown exception becomes a C_2 value so it goes through y0 like a returned result.
            C_2(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = y0(result)
    if (state === H0_2.b) return COROUTINE_SUSPENDED
    if (state is C_2) throw state.a
    return H0_2.h(state)
}

/**
 * Like [awaitScopedResult], but a timeout of this very coroutine is not rethrown:
 * the block's own result is returned instead, or its own failure is thrown.
 */
fun <T, R> y_2<T>.awaitScopedResultWithTimeout(
    receiver: R,
    block: suspend R.() -> T,
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            C_2(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = y0(result)
    if (state === H0_2.b) return COROUTINE_SUSPENDED
    if (state is C_2) {
        val exception = state.a
        // Only a TimeoutCancellationException whose a is this coroutine is absorbed; a timeout
        // raised for another coroutine is rethrown.
        if (exception !is TimeoutCancellationException || exception.a !== this) throw exception
        // A failure thrown by the block itself wins over the timeout.
        if (result is C_2) throw result.a
        return result
    }
    return H0_2.h(state)
}
