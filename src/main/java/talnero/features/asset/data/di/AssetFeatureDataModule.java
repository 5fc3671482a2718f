/*
 * Abstract module whose one bodiless method maps AssetRepositoryImpl to the AssetRepository
 * interface.
 */
package talnero.features.asset.data.di;

import talnero.features.asset.data.repository.AssetRepository;
import talnero.features.asset.data.repository.impl.AssetRepositoryImpl;

public abstract class AssetFeatureDataModule {
    public abstract AssetRepository bindAssetRepository(AssetRepositoryImpl assetRepositoryImpl);
}
