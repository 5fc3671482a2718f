package app.tasks2

import Va.h_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits the completion of the task.
 *
 * If the task succeeds the result of the task is returned.
 * If the task fails the exception that was used to fail it is thrown.
 * If the task is canceled a [CancellationException] will be thrown.
 *
 * @throws CancellationException if this task is canceled normally
 */
suspend fun <T> h_2<T>.await(): T {

    // fast path
    if (o()) {
        // The exception is read before n() is checked, so a task that holds an exception throws
        // that exception even if n() also returns true.
        val e = k()
        return if (e == null) {
            if (n()) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                l()
            }
        } else {
            throw e
        }
    }

    // Suspends until the callback registered through c runs on CompletionExecutor, then resolves
    // in the same order as the fast path.
    return suspendCancellableCoroutine { cont ->
        c(CompletionExecutor, {
            val e = it.k()
            if (e == null) {
                if (it.n()) {
                    // Cancelling the continuation makes await throw CancellationException, like
                    // the fast path.
                    cont.cancel()
                } else {
                    cont.resume(it.l())
                }
            } else {
                cont.resumeWithException(e)
            }
        })
    }
}
