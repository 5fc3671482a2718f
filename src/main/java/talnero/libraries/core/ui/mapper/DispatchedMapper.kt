package talnero.libraries.core.ui.mapper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Subclasses implement map; callers use invoke, which always runs map on dispatcher.
 */
abstract class DispatchedMapper(protected val dispatcher: CoroutineDispatcher) {
    protected abstract suspend fun map(input: Any?): Any?

    suspend operator fun invoke(input: Any?): Any? =
        withContext(dispatcher) { map(input) }
}
