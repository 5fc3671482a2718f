/*
 * The asset feature's repository contract, with one suspending operation. DefaultImpls forwards
 * the inherited fetchDataFromDataSource default to Repository.DefaultImpls, passing this
 * repository as receiver.
 */
package talnero.features.asset.data.repository;

import talnero.features.asset.data.model.LantaRixAssetParam;
import talnero.libraries.core.data.repository.Repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AssetRepository extends Repository {
    /**
     * Kotlin suspend form: the result arrives through the Continuation as Unit. The returned
     * Object may be the coroutine suspension marker instead of a value.
     */
    Object lantaRixAsset(LantaRixAssetParam lantaRixAssetParam, Continuation<? super kotlin.Unit> continuation);

    final class DefaultImpls {

        public static <T> Object fetchDataFromDataSource(AssetRepository assetRepository, boolean forceRefresh, Function1 firstBlock, Function2 twoArgBlock, Function1 lastBlock, Continuation continuation) {
            return Repository.DefaultImpls.fetchDataFromDataSource(assetRepository, forceRefresh, firstBlock, twoArgBlock, lastBlock, continuation);
        }
    }
}
