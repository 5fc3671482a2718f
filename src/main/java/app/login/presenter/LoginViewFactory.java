/*
 * Dagger factory for DomainLookupPresenter. Each get resolves the context and interactor
 * providers, casts them and builds a new presenter through newInstance.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import dagger.internal.Factory;

public final class LoginViewFactory implements Factory {
    private final Provider contextProvider;

    private final Provider interactorProvider;

    public LoginViewFactory(Provider contextProvider,
            Provider interactorProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public DomainLookupPresenter get() {
        // The fields are raw providers, so a provider returning the wrong type fails here with
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get());
    }

    public static LoginViewFactory create(Provider contextProvider,
            Provider interactorProvider) {
        return new LoginViewFactory(contextProvider, interactorProvider);
    }

    public static DomainLookupPresenter newInstance(Context context,
            LoginInteractor interactor) {
        return new DomainLookupPresenter(context, interactor);
    }
}
