/*
 * Dagger factory for TemplateListMapper. get() takes a CoroutineDispatcher and a UserInteractor
 * from its providers, casts them, and constructs a new mapper through provide, dispatcher first.
 * provide can also be called directly with resolved values.
 */
package app.template.mapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class UserScopedProviderFactory implements Factory {
    private final javax.inject.Provider scopeProvider;
    private final javax.inject.Provider userInteractorProvider;

    public UserScopedProviderFactory(javax.inject.Provider scopeProvider, javax.inject.Provider userInteractorProvider) {
        this.scopeProvider = scopeProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static UserScopedProviderFactory create(javax.inject.Provider scopeProvider, javax.inject.Provider userInteractorProvider) {
        return new UserScopedProviderFactory(scopeProvider, userInteractorProvider);
    }

    public static TemplateListMapper provide(CoroutineDispatcher scope, UserInteractor userInteractor) {
        return new TemplateListMapper(scope, userInteractor);
    }

    @Override
    public TemplateListMapper get() {
        // Argument order matches the mapper constructor, dispatcher then user interactor; a
        // provider of the wrong type fails its cast.
        return provide((CoroutineDispatcher) this.scopeProvider.get(), (UserInteractor) this.userInteractorProvider.get());
    }
}
