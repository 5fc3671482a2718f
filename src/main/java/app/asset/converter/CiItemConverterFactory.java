/*
 * Dagger-style factory producing CiItemConverter from a UserInteractor provider and a
 * WorkspacePresentationUtil provider. get reads one value from each, casts it and builds a new
 * converter on every call through newInstance, which callers can also use directly to bypass the
 * providers.
 */
package app.asset.converter;

import app.formfield.WorkspacePresentationUtil;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class CiItemConverterFactory implements Factory {
    private final Provider interactorProvider;
    private final Provider workspaceResolverProvider;

    public CiItemConverterFactory(Provider interactorProvider, Provider workspaceResolverProvider) {
        this.interactorProvider = interactorProvider;
        this.workspaceResolverProvider = workspaceResolverProvider;
    }

    public static CiItemConverterFactory create(Provider interactorProvider, Provider workspaceResolverProvider) {
        return new CiItemConverterFactory(interactorProvider, workspaceResolverProvider);
    }

    public static CiItemConverter newInstance(UserInteractor interactor, WorkspacePresentationUtil workspaceResolver) {
        return new CiItemConverter(interactor, workspaceResolver);
    }

    @Override
    public CiItemConverter get() {
        // Provider order matters here: swapping the two bindings makes the casts throw
        // ClassCastException.
        return newInstance((UserInteractor)interactorProvider.get(), (WorkspacePresentationUtil)workspaceResolverProvider.get());
    }

}
