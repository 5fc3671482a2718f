/*
 * Looks up one change's detail by its Long id through ChangeRepository and returns the result,
 * null included, unchanged; the dispatcher is handed to the UseCase base.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.ChangeDetail
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChangeDetailUseCase(
    private val changeRepository: ChangeRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, ChangeDetail?>(dispatcher) {

    override suspend fun execute(parameter: Long): ChangeDetail? {
        return changeRepository.getChangeDetail(parameter)
    }
}
