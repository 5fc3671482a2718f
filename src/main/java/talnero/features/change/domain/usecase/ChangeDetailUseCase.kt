package talnero.features.change.domain.usecase

import talnero.features.change.data.model.ChangeDetails
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class ChangeDetailUseCase(
    private val changeRepository: ChangeRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, ChangeDetails?>(dispatcher) {

    /**
     * The Long parameter goes straight to the repository; a null result is returned as-is, not
     * treated as an error.
     */
    override suspend fun execute(parameter: Long): ChangeDetails? {
        return changeRepository.getChangeDetail(parameter)
    }
}
