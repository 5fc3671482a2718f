/*
 * A Dagger Factory that builds AssetRepositoryImpl from a remote data source provider and a local
 * data source provider. Every get() resolves both providers and constructs a new repository,
 * passing remote first and local second.
 */
package talnero.features.asset.data.repository.impl;

import javax.inject.Provider;

import talnero.features.asset.data.datasource.local.AssetLocalDataSource;
import talnero.features.asset.data.datasource.remote.AssetRemoteDataSource;

import dagger.internal.Factory;

public final class AssetRepositoryImpl_Factory implements Factory {
    private final Provider assetLocalDataSourceProvider;
    private final Provider assetRemoteDataSourceProvider;

    /**
     * Takes the remote provider first and the local provider second, and create keeps that order.
     * Field declaration order differs, but assignment is by name, so it has no effect.
     */
    public AssetRepositoryImpl_Factory(Provider assetRemoteDataSourceProvider, Provider assetLocalDataSourceProvider) {
        this.assetRemoteDataSourceProvider = assetRemoteDataSourceProvider;
        this.assetLocalDataSourceProvider = assetLocalDataSourceProvider;
    }

    public static AssetRepositoryImpl_Factory create(Provider assetRemoteDataSourceProvider, Provider assetLocalDataSourceProvider) {
        return new AssetRepositoryImpl_Factory(assetRemoteDataSourceProvider, assetLocalDataSourceProvider);
    }

    /**
     * Static path for callers that already hold both data sources, bypassing the providers.
     */
    public static AssetRepositoryImpl newInstance(AssetRemoteDataSource assetRemoteDataSource, AssetLocalDataSource assetLocalDataSource) {
        return new AssetRepositoryImpl(assetRemoteDataSource, assetLocalDataSource);
    }

    @Override
    public AssetRepositoryImpl get() {
        // The casts are unchecked, so a provider that returns another type throws
        // ClassCastException here.
        return newInstance((AssetRemoteDataSource) this.assetRemoteDataSourceProvider.get(), (AssetLocalDataSource) this.assetLocalDataSourceProvider.get());
    }
}
