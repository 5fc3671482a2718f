/*
 * Runs lantaRixChange on ChangeRepository with the given LantaRixChangeParam and returns Unit,
 * discarding nothing but also returning nothing; the dispatcher is only passed on to the UseCase
 * base class.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.LantaRixChangeParam
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class LantaRixChangeUseCase(
    private val changeRepository: ChangeRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<LantaRixChangeParam, Unit>(dispatcher){
    override suspend fun execute(param: LantaRixChangeParam) {
        changeRepository.lantaRixChange(param)
    }

}
