/*
 * Returns change filters, preferring the locally stored list. When nothing is stored, it asks the
 * interactor for the filters, maps each to ChangeFilter, saves the list locally and returns it.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.ChangeFilter
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import interactor.ChangeInteractor3 as ChangeFlutterInteractor

class GetChangeFilterUseCase(
    private val changeRepository: ChangeRepository,
    dispatcher: CoroutineDispatcher,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val changeFlutterInteractor: ChangeFlutterInteractor,
) : UseCase<Unit, List<ChangeFilter>>(dispatcher) {

    override suspend fun execute(param: Unit): List<ChangeFilter> {
        // The fetch runs only when the local read gives null; a stored empty list is returned as
        // is.
        return changeRepository.getChangeFilterFromLocal() ?: run {
            // Only the interactor call and mapping run on mainImmediateDispatcher; saving happens
            // after switching back.
            val result = withContext(mainImmediateDispatcher) {
                changeFlutterInteractor.getChangeFilters().getOrNull()?.map {
                    ChangeFilter(
                        id = it.id,
                        name = it.name,
                        isDefault = it.isDefault,
                    )
                } ?: listOf()
            }
            changeRepository.saveChangeFilterToLocal(result)
            result
        }
    }
}
