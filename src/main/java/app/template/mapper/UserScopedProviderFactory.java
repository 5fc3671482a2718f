package app.template.mapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a TemplateListMapper on every get(). Both inputs are fetched again on each call, so
 * nothing is cached here.
 */
public final class UserScopedProviderFactory implements c_2 {
    private final al.a_2 scopeProvider;
    private final al.a_2 userInteractorProvider;

    public UserScopedProviderFactory(al.a_2 scopeProvider, al.a_2 userInteractorProvider) {
        this.scopeProvider = scopeProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static UserScopedProviderFactory create(al.a_2 scopeProvider, al.a_2 userInteractorProvider) {
        return new UserScopedProviderFactory(scopeProvider, userInteractorProvider);
    }

    public static TemplateListMapper provide(K_2 scope, UserInteractor userInteractor) {
        return new TemplateListMapper(scope, userInteractor);
    }

    @Override
    public TemplateListMapper get() {
        // The scope is fetched before the user interactor. Each cast throws ClassCastException if
        // its provider yields another type.
        return provide((K_2) this.scopeProvider.get(), (UserInteractor) this.userInteractorProvider.get());
    }
}
