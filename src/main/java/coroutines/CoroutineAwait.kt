package coroutines

import reactive.ChangeCompletable
import reactive.ChangeCompletableObserver
import reactive.ChangeSingle
import reactive.ChangeSingleObserver
import disposable.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the completable finishes. Cancelling the coroutine disposes the subscription. An
 * error resumes the caller with that exception.
 */
suspend fun ChangeCompletable.awaitCompletion(): Unit =
        suspendCancellableCoroutine { cont ->
            subscribe(object : ChangeCompletableObserver {
                override fun onComplete() {
                    cont.resume(Unit)
                }

                // The handle arrives here, so disposal on cancel only works once subscription has
                // delivered it.
                override fun onSubscribe(d: Disposable) {
                    cont.registerDisposeOnCancel(d)
                }

                override fun onError(error: Throwable) {
                    cont.resumeWithException(error)
                }
            })
        }

/**
 * Suspends until the single yields one value or fails. Cancellation disposes the subscription.
 */
suspend fun <T> ChangeSingle<T>.awaitValue(): T =
        suspendCancellableCoroutine { cont ->
            subscribe(object : ChangeSingleObserver<T> {
                override fun onSuccess(value: T) {
                    cont.resume(value)
                }

                override fun onSubscribe(d: Disposable) {
                    cont.registerDisposeOnCancel(d)
                }

                override fun onError(error: Throwable) {
                    cont.resumeWithException(error)
                }
            })
        }

/**
 * Disposes the given handle when this continuation is cancelled.
 */
fun CancellableContinuation<*>.registerDisposeOnCancel(disposable: Disposable) {
    invokeOnCancellation {
        disposable.dispose()
    }
}
