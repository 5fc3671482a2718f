/*
 * Dagger Factory that resolves an AssetRepository and a CoroutineDispatcher on each get(). It
 * passes them in that order to the use case constructor, so every call yields a new use case built
 * from the providers' current values.
 */
package talnero.features.asset.domain.usecase;

import javax.inject.Provider;

import talnero.features.asset.data.repository.AssetRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

/**
 * Builds LantaRixAssetUseCase from a repository provider and a dispatcher provider.
 */
public final class LantaRixAssetUseCase_Factory implements Factory {
    private final Provider assetRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The repository provider comes first and the dispatcher provider second, and create mirrors
     * that order.
     */
    public LantaRixAssetUseCase_Factory(Provider assetRepositoryProvider, Provider dispatcherProvider) {
        this.assetRepositoryProvider = assetRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LantaRixAssetUseCase_Factory create(Provider assetRepositoryProvider, Provider dispatcherProvider) {
        return new LantaRixAssetUseCase_Factory(assetRepositoryProvider, dispatcherProvider);
    }

    /**
     * Lets callers that already have both dependencies build the use case without providers.
     */
    public static LantaRixAssetUseCase newInstance(AssetRepository assetRepository, CoroutineDispatcher dispatcher) {
        return new LantaRixAssetUseCase(assetRepository, dispatcher);
    }

    @Override
    public LantaRixAssetUseCase get() {
        // Both providers are queried each time. A wrong type from either one surfaces as
        // ClassCastException at its cast.
        return newInstance((AssetRepository) this.assetRepositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
