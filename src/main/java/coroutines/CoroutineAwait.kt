/*
 * Suspends a coroutine until an RxJava Completable or Single source finishes, then resumes with
 * Unit or the emitted value, or throws the source's error. Each subscription's disposable is
 * registered so that cancelling the coroutine disposes the upstream subscription.
 */
package coroutines

import io.reactivex.CompletableSource
import io.reactivex.CompletableObserver
import io.reactivex.SingleSource
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CompletableSource.awaitCompletion(): Unit =
        suspendCancellableCoroutine { cont ->
            subscribe(object : CompletableObserver {
                override fun onComplete() {
                    cont.resume(Unit)
                }

                override fun onSubscribe(d: Disposable) {
                    cont.registerDisposeOnCancel(d)
                }

                override fun onError(error: Throwable) {
                    cont.resumeWithException(error)
                }
            })
        }

suspend fun <T> SingleSource<T>.awaitValue(): T =
        suspendCancellableCoroutine { cont ->
            subscribe(object : SingleObserver<T> {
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
 * The disposable arrives in onSubscribe before any result, so it is registered before the
 * continuation can resume; if the coroutine is cancelled, the upstream work is disposed.
 */
fun CancellableContinuation<*>.registerDisposeOnCancel(disposable: Disposable) {
    invokeOnCancellation {
        disposable.dispose()
    }
}
