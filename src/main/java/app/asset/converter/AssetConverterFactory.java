/*
 * Dagger-style factory that builds an AssetAssociationItemConverter from three injected providers.
 * get pulls one value from each provider, casts them to UserInteractor, Context and
 * WorkspacePresentationUtil, and hands them to newInstance, so every get call produces a new
 * converter.
 */
package app.asset.converter;

import javax.inject.Provider;

import android.content.Context;

import app.formfield.WorkspacePresentationUtil;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AssetConverterFactory implements Factory {
    private final Provider interactorProvider;
    private final Provider contextProvider;
    private final Provider workspaceProvider;

    public AssetConverterFactory(Provider interactorProvider, Provider contextProvider, Provider workspaceProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.workspaceProvider = workspaceProvider;
    }

    public static AssetConverterFactory create(Provider interactorProvider, Provider contextProvider, Provider workspaceProvider) {
        return new AssetConverterFactory(interactorProvider, contextProvider, workspaceProvider);
    }

    public static AssetAssociationItemConverter newInstance(UserInteractor interactor, Context context, WorkspacePresentationUtil workspaceResolver) {
        return new AssetAssociationItemConverter(interactor, context, workspaceResolver);
    }

    @Override
    public AssetAssociationItemConverter get() {
        // The casts assume the providers are bound in constructor order; a provider that yields
        // another type makes get throw ClassCastException before any converter is built.
        return newInstance((UserInteractor)interactorProvider.get(),(Context)contextProvider.get(), (WorkspacePresentationUtil)workspaceProvider.get());
    }

}
