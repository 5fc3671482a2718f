/*
 * Fetches the RHS menu items for one module record by passing the input's module type and id
 * straight to the business repository.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.data.model.RHSMenuItem
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRHSMenuListUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<GetRHSMenuListUseCase.Input, List<RHSMenuItem>>(coroutineDispatcher) {

    override suspend fun execute(input: Input): List<RHSMenuItem> {
        return commonBusinessRepository.getRHSMenuItemsList(input.moduleType, input.moduleId)
    }

    /**
     * The use case base takes a single input type, so the module type and id travel together in
     * this class.
     */
    data class Input(
        val moduleType: ModuleType,
        val moduleId: Long
    )

}
