/*
 * Implements the asset repository by passing each call straight to the remote data source. The
 * local data source is injected, but no method here reads or writes it. The logout and user-switch
 * hooks do nothing.
 */
package talnero.features.asset.data.repository.impl

import talnero.features.asset.data.datasource.local.AssetLocalDataSource
import talnero.features.asset.data.datasource.remote.AssetRemoteDataSource
import talnero.features.asset.data.model.LantaRixAssetParam
import talnero.features.asset.data.repository.AssetRepository

class AssetRepositoryImpl(
    private val assetRemoteDataSource: AssetRemoteDataSource,
    private val assetLocalDataSource: AssetLocalDataSource
) : AssetRepository {

    override suspend fun lantaRixAsset(param: LantaRixAssetParam) {
        // No result is returned, so the caller learns of failure only if the remote call throws.
        assetRemoteDataSource.lantaRixAsset(param)
    }

    override suspend fun onUserLoggedOut() {
    }

    override suspend fun onUserSwitched() {
    }
}
