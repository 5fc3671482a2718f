/*
 * Runs a subclass's suspending map on the dispatcher given at construction, so callers can call
 * the mapper like a function.
 */
package talnero.libraries.core.ui.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class DispatchedMapper<Input, Output>(protected val dispatcher: CoroutineDispatcher) {
    protected abstract suspend fun map(input: Input): Output

    suspend operator fun invoke(input: Input): Output =
        withContext(dispatcher) { map(input) }
}
