package app.coroutine.bridge

import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Base class for suspending wrappers over callback-based APIs.
 *
 * @param mainImmediateDispatcher dispatcher used to run callback-based calls on the main thread.
 */
abstract class CallbackBridge(mainImmediateDispatcher: CoroutineDispatcher) {

    private val mainDispatcher = mainImmediateDispatcher

    /**
     * Switches to the main dispatcher before suspending, so block runs on the main thread. The
     * result is returned on the caller's context.
     */
    private suspend fun <T> withMainContext(block: (Continuation<T>) -> Unit): T = withContext(mainDispatcher) {
        suspendCoroutine(block)
    }

    /**
     * Calls a callback-based API on the main thread and suspends until the result arrives.
     *
     * @param block called with a callback that is invoked when the operation completes.
     * @param transform converts the raw success value to the expected [FSResult] subtype.
     */
    protected suspend fun <T : Any, R> callOnMain(
        block: (onResult: (Result<T>) -> Unit) -> Unit,
        transform: (T) -> FSResult<R>
    ): FSResult<R> = withMainContext { cont ->
        block { result ->
            if (result.isSuccess && result.getOrNull() != null) {
                // A success holding null counts as a failure, so transform never receives null.
                // The callback must fire only once, because a second resume throws.
                cont.resume(transform(result.getOrNull()!!))
            } else {
                // The original failure, or a placeholder, becomes the cause of a new Exception.
                cont.resume(FSResult.Error(Exception(result.exceptionOrNull() ?: Exception("Unknown error"))))
            }
        }
    }
}
