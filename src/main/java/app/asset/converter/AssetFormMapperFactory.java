/*
 * Dagger-style factory for AssetFormMapper: get takes a UserInteractor from its single provider
 * and builds a new mapper on every call. Because the mapper reads the user type in its
 * constructor, each instance reflects the user at the moment get runs.
 */
package app.asset.converter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AssetFormMapperFactory implements Factory {
    private final Provider interactorProvider;

    public AssetFormMapperFactory(Provider interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static AssetFormMapperFactory create(Provider interactorProvider) {
        return new AssetFormMapperFactory(interactorProvider);
    }

    public static AssetFormMapper newInstance(UserInteractor interactor) {
        return new AssetFormMapper(interactor);
    }

    @Override
    public AssetFormMapper get() {
        return newInstance((UserInteractor)interactorProvider.get());
    }

}
