/*
 * Fetches a change template's detail by handing the given Long id straight to
 * ChangeRepository.getChangeTemplateDetail and returning its result unchanged; the dispatcher is
 * only passed on to the UseCase base class.
 */
package talnero.features.change.domain.usecase

import talnero.features.change.data.model.ChangeTemplateDetail
import talnero.features.change.data.repository.ChangeRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetChangeTemplateDetailUseCase(
    private val changeRepository: ChangeRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Long, ChangeTemplateDetail>(dispatcher) {
    override suspend fun execute(param: Long): ChangeTemplateDetail {
        return changeRepository.getChangeTemplateDetail(param)
    }
}
