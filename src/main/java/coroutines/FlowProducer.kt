/*
 * Exposes a Flow as an RxJava Observable: each subscription launches a coroutine that collects the
 * flow and forwards every item to the emitter. The coroutine's job is then handed to the emitter
 * as its disposable.
 */
package coroutines

import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.toProducer(
        context: CoroutineContext = EmptyCoroutineContext): Observable<T> =
        Observable.create { emitter -> launchCollection(context, emitter) }

private fun <T> Flow<T>.launchCollection(observerContext: CoroutineContext,
                                         emitter: ObservableEmitter<T>) {
    // ATOMIC start means the coroutine cannot be cancelled before it begins running, so the try
    // block runs and the emitter still receives a terminal event.
    val job = GlobalScope.launch(Dispatchers.Default + observerContext, CoroutineStart.ATOMIC) {
        try {
            collect {
                emitter.onNext(it)
            }
            emitter.onComplete()
        } catch (ex: Throwable) {
            // Cancellation is treated as normal completion, not as an error.
            when (ex) {
                is CancellationException -> emitter.onComplete()
                else -> {
                    // The emitter can no longer deliver the error, so it is reported elsewhere
                    if (!emitter.tryOnError(ex))
                        handleUndeliverableError(ex, coroutineContext)
                }
            }
        }
    }

    emitter.setDisposable(SelectableAdapter(job))
}
