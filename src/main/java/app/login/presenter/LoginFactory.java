/*
 * Supplies PasswordResetPresenter instances through Dagger's Factory interface, using a context
 * provider and a LoginInteractor provider.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import dagger.internal.Factory;

public final class LoginFactory implements Factory {
    private final Provider contextProvider;
    private final Provider interactorProvider;

    public LoginFactory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.contextProvider = dependencyProvider;
        this.interactorProvider = dependencyProvider2;
    }

    public static LoginFactory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new LoginFactory(dependencyProvider, dependencyProvider2);
    }

    public static PasswordResetPresenter newInstance(Context context, LoginInteractor loginInteractor) {
        return new PasswordResetPresenter(context, loginInteractor);
    }

    @Override
    public PasswordResetPresenter get() {
        // Each get resolves both providers and builds a new presenter; if the second provider does
        // not yield a LoginInteractor, the cast throws.
        return newInstance(
                (Context) contextProvider.get(), 
                (LoginInteractor) interactorProvider.get()
        );
    }
}
