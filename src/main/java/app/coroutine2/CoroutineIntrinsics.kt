@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Creates an unintercepted coroutine for this suspending function with the given [receiver].
 * [completion] is resumed with the result once the coroutine completes.
 */
internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The continuation returned by the probe must be the one used as completion, so debug probes
    // see this coroutine finish.
    val probeCompletion = probeCoroutineCreated(completion)
    // Compiled suspend lambdas extend BaseContinuationImpl and supply create(), which builds a
    // fresh state machine bound to receiver.
    if (this is BaseContinuationImpl)
        return create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context

        // RestrictedContinuationImpl accepts only an empty context; any other context needs
        // ContinuationImpl so intercepted() can find an interceptor.
        return when (context) {
            is EmptyCoroutineContext -> {
                object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                    /**
                     * 0 means not started, 1 means the function has run and may be suspended, 2
                     * means completed.
                     */
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                // A failure passed to the first resume is thrown before the
                                // function body ever runs.
                                result.getOrThrow() // Rethrow exception if it comes
                                (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                    .invoke(receiver, this) // Result of the suspend function
                            }
                            1 -> {
                                // The second resume carries the final result of a suspended run;
                                // returning it completes probeCompletion.
                                label = 2
                                result.getOrThrow() // Rethrow exception if it comes
                            }
                            else -> throw IllegalStateException(
                                "This coroutine had already completed"
                            )
                        }
                }
            }
            else -> {
                object : ContinuationImpl(
                    probeCompletion as Continuation<Any?>,
                    context
                ) {
                    /**
                     * Same states as above: 0 not started, 1 started, 2 completed.
                     */
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? =
                        when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow() // Rethrow exception if it comes
                                (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                    .invoke(receiver, this) // Result of the suspend function
                            }
                            // Reached only after the function suspended; any further resume
                            // throws.
                            1 -> {
                                label = 2
                                result.getOrThrow() // Rethrow exception if it comes
                            }
                            else -> throw IllegalStateException(
                                "This coroutine had already completed"
                            )
                        }
                }
            }
        }
    }
}

/**
 * Wraps [completion] in a continuation that only passes the result through,
 * keeping the context of [completion].
 */
private fun <T> wrapContinuation(completion: Continuation<T>): Continuation<T> =
    when (val context = completion.context) {
        is EmptyCoroutineContext -> {
            // Pass-through step: a success value reaches completion unchanged, and a thrown
            // failure is delivered to it as a failure.
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        }
        else -> {
            object : ContinuationImpl(
                completion as Continuation<Any?>,
                context
            ) {
                override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
            }
        }
    }

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation.
 */
internal fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Invokes this suspending function with [receiver] directly, without interception,
 * and returns its result or the suspension marker.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>): Any? {
    // Runs on the caller's thread without interception; if the function returns a value instead of
    // suspending, completion is not resumed and the caller handles the result.
    val wrapped = wrapContinuation(probeCoroutineCreated(completion))
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapped)
}

/**
 * Invokes this suspending function with [receiver] and [arg] directly, without interception,
 * and returns its result or the suspension marker.
 */
internal fun <R, P, T> (suspend R.(P) -> T).startCoroutineWithArg(
    receiver: R,
    arg: P,
    completion: Continuation<T>
): Any? {
    val wrapped = wrapContinuation(probeCoroutineCreated(completion))
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, arg, wrapped)
}
