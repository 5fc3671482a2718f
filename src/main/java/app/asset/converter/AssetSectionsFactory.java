/*
 * Dagger-style factory that builds an AssetDetailAssociationViewModelConverter from an
 * AssetAssociationMapper and an AssetAssociationItemConverter supplied by two providers. get draws
 * one value from each, casts it and passes both to newInstance, creating a new converter per call.
 */
package app.asset.converter;

import javax.inject.Provider;

import assetdetail.AssetAssociationMapper;

import dagger.internal.Factory;

public final class AssetSectionsFactory implements Factory {
    private final Provider repositoryProvider;
    private final Provider resolverProvider;

    public AssetSectionsFactory(Provider repositoryProvider, Provider resolverProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resolverProvider = resolverProvider;
    }

    public static AssetSectionsFactory create(Provider repositoryProvider, Provider resolverProvider) {
        return new AssetSectionsFactory(repositoryProvider, resolverProvider);
    }

    public static AssetDetailAssociationViewModelConverter newInstance(AssetAssociationMapper repository, AssetAssociationItemConverter resolver) {
        return new AssetDetailAssociationViewModelConverter(repository, resolver);
    }

    @Override
    public AssetDetailAssociationViewModelConverter get() {
        // The first provider must yield the mapper and the second the item converter; any other
        // type makes the casts throw ClassCastException.
        return newInstance((AssetAssociationMapper)repositoryProvider.get(), (AssetAssociationItemConverter) resolverProvider.get());
    }

}
