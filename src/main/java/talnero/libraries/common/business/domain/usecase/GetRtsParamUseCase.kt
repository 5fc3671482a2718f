/*
 * Loads RtsParams from the business repository for the given channel names and source string,
 * passing the result through unchanged.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.RtsParams
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetRtsParamUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<GetRtsParamUseCase.Param, RtsParams>(coroutineDispatcher) {
    override suspend fun execute(param: Param): RtsParams {
        return commonBusinessRepository.getRtsParams(param.channels, param.source)
    }

    /**
     * All channel names go to the repository as one list in a single call, not one call per
     * channel.
     */
    data class Param(
        val channels: List<String>,
        val source: String,
    )
}
