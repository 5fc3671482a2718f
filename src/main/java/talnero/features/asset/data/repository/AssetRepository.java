package talnero.features.asset.data.repository;

import talnero.features.asset.data.model.LantaRixAssetParam;
import talnero.libraries.core.data.repository.Repository;

import gl.d;

import pl.l_2;
import pl.p_2;

public interface AssetRepository extends Repository {
    Object lantaRixAsset(LantaRixAssetParam lantaRixAssetParam, d continuation);

    /**
     * Static bridge so implementers reuse Repository's fetchDataFromDataSource. It passes every
     * argument through unchanged.
     */
    final class DefaultImpls {

        public static <T> Object fetchDataFromDataSource(AssetRepository assetRepository, boolean forceRefresh, l_2 firstBlock, p_2 twoArgBlock, l_2 lastBlock, d continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(assetRepository, forceRefresh, firstBlock, twoArgBlock, lastBlock, continuation);
        }
    }
}
