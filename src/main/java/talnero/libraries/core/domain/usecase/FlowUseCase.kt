/*
 * Gives subclasses a flow-based use case whose upstream failures turn into a final FSResult.Error
 * emission, with the upstream running on the supplied dispatcher.
 */
package talnero.libraries.core.domain.usecase

import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, out R>(private val coroutineDispatcher: CoroutineDispatcher) {
    protected abstract fun execute(parameter: P): Flow<FSResult<R>>

    operator fun invoke(parameters: P): Flow<FSResult<R>> {
        // The throwable is wrapped as the cause of a new Exception, and the flow completes after
        // this one emission.
        return execute(parameters)
            .catch { e -> emit(FSResult.Error(Exception(e))) }
            .flowOn(coroutineDispatcher)
    }
}
