package talnero.features.asset.domain.usecase;

import al.a_2;

import talnero.features.asset.data.repository.AssetRepository;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds LantaRixAssetUseCase from a repository provider and a dispatcher provider.
 */
public final class LantaRixAssetUseCase_Factory implements c_2 {
    private final a_2 assetRepositoryProvider;
    private final a_2 dispatcherProvider;

    public LantaRixAssetUseCase_Factory(a_2 assetRepositoryProvider, a_2 dispatcherProvider) {
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LantaRixAssetUseCase_Factory create(a_2 assetRepositoryProvider, a_2 dispatcherProvider) {
        return new LantaRixAssetUseCase_Factory(assetRepositoryProvider, dispatcherProvider);
    }

    /**
     * Repository first, dispatcher second, matching the constructor and create().
     */
    public static LantaRixAssetUseCase newInstance(AssetRepository assetRepository, K_2 dispatcher) {
        return new LantaRixAssetUseCase(assetRepository, dispatcher);
    }

    @Override
    public LantaRixAssetUseCase get() {
        // Providers are read on each call, so every use case gets whatever repository and
        // dispatcher are bound at that moment.
        return newInstance((AssetRepository) this.assetRepositoryProvider.get(), (K_2) this.dispatcherProvider.get());
    }
}
