/*
 * Runs execute on the supplied dispatcher and wraps its return value in Success, while an
 * Exception thrown by it is returned as Error.
 */
package talnero.libraries.core.domain.usecase

import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

abstract class UseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    protected abstract suspend fun execute(parameter: P): R

    suspend operator fun invoke(parameters: P): FSResult<R> {
        return try {
            val result = withContext(coroutineDispatcher) { execute(parameters) }
            FSResult.Success(result)
        } catch (e: Exception) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of being
            // reported as an Error.
            if (e is CancellationException) throw e
            FSResult.Error(e)
        }
    }
}
