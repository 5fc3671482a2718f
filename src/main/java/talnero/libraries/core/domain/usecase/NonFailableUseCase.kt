package talnero.libraries.core.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs a use case on the dispatcher and returns its result as is (not wrapped in an FSResult)
 *
 * @param <P> Request parameter type
 * @param <R> Response return type
 */
abstract class NonFailableUseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher) {

    protected abstract suspend fun execute(parameter: P): R

    /**
     * Exceptions from execute reach the caller unchanged; only the switch to coroutineDispatcher
     * is added.
     */
    suspend operator fun invoke(parameters: P): R = withContext(coroutineDispatcher) {
        execute(parameters)
    }
}
