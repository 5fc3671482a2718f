package app.asset.converter;

import al.a_2;

import assetdetail.AssetAssociationMapper;

import pd.c_2;

public final class AssetSectionsFactory implements c_2 {
    private final a_2 repositoryProvider;
    private final a_2 resolverProvider;

    public AssetSectionsFactory(a_2 repositoryProvider, a_2 resolverProvider) {
        this.repositoryProvider = repositoryProvider;
        this.resolverProvider = resolverProvider;
    }

    public static AssetSectionsFactory create(a_2 repositoryProvider, a_2 resolverProvider) {
        return new AssetSectionsFactory(repositoryProvider, resolverProvider);
    }

    /**
     * Builds the association view model converter from an AssetAssociationMapper and an
     * AssetAssociationItemConverter, in that order.
     */
    public static AssetDetailAssociationViewModelConverter newInstance(AssetAssociationMapper repository, AssetAssociationItemConverter resolver) {
        return new AssetDetailAssociationViewModelConverter(repository, resolver);
    }

    @Override
    public AssetDetailAssociationViewModelConverter get() {
        // The first provider must yield an AssetAssociationMapper and the second an
        // AssetAssociationItemConverter. Otherwise the casts throw.
        return newInstance((AssetAssociationMapper)repositoryProvider.get(), (AssetAssociationItemConverter) resolverProvider.get());
    }

}
