/*
 * Supplies UserLoadPresenter instances through Dagger's Factory interface, using a single
 * LoginInteractor provider.
 */
package app.login.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import dagger.internal.Factory;

public final class UserLoadPresenterFactory implements Factory {
    private final Provider interactorProvider;

    public UserLoadPresenterFactory(Provider dependencyProvider) {
        this.interactorProvider = dependencyProvider;
    }

    public static UserLoadPresenterFactory create(Provider dependencyProvider) {
        return new UserLoadPresenterFactory(dependencyProvider);
    }

    public static UserLoadPresenter newInstance(LoginInteractor loginInteractor) {
        return new UserLoadPresenter(loginInteractor);
    }

    @Override
    public UserLoadPresenter get() {
        // Builds a new presenter on every call and resolves the provider again each time.
        return newInstance((LoginInteractor) interactorProvider.get());
    }
}
