/*
 * Wraps the repository's asset call as a use case, so it runs on the injected coroutine
 * dispatcher.
 */
package talnero.features.asset.domain.usecase

import talnero.features.asset.data.model.LantaRixAssetParam
import talnero.features.asset.data.repository.AssetRepository
import talnero.libraries.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class LantaRixAssetUseCase(
    private val assetRepository: AssetRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LantaRixAssetParam, Unit>(dispatcher) {

    /**
     * The parameters are passed on unchanged, and the use case result is Unit.
     */
    override suspend fun execute(parameters: LantaRixAssetParam) =
        assetRepository.lantaRixAsset(parameters)
}
