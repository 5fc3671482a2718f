package app.tasks2

import com.google.android.gms.tasks.Task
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
suspend fun <T> Task<T>.await(): T {

    // fast path
    if (isComplete) {
        // The exception is read before isCanceled is checked, so a task that holds an exception throws
        // that exception even if isCanceled also returns true.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    // Suspends until the callback registered through addOnCompleteListener runs on CompletionExecutor, then resolves
    // in the same order as the fast path.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(CompletionExecutor, {
            val e = it.exception
            if (e == null) {
                if (it.isCanceled) {
                    // Cancelling the continuation makes await throw CancellationException, like
                    // the fast path.
                    cont.cancel()
                } else {
                    cont.resume(it.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        })
    }
}
