/*
 * Dagger factory for AccountListPresenter. Each get resolves the four raw providers, casts them to
 * context, interactor, session handler and domain mapper, and passes them to newInstance,
 * producing a new presenter per call.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory {
    private final Provider contextProvider;

    private final Provider interactorProvider;

    /**
     * Supplies the UserSessionHandler passed as the presenter's third argument.
     */
    private final Provider loginProvider;

    /**
     * Supplies the UserDomainMapper passed as the last argument.
     */
    private final Provider parserProvider;

    public LoginPresenterFactory(Provider contextProvider, Provider interactorProvider,
            Provider loginProvider, Provider parserProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.loginProvider = loginProvider;
        this.parserProvider = parserProvider;
    }

    @Override
    public AccountListPresenter get() {
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get(),
                (UserSessionHandler) this.loginProvider.get(), (UserDomainMapper) this.parserProvider.get());
    }

    public static LoginPresenterFactory create(Provider contextProvider,
            Provider interactorProvider, Provider loginProvider,
            Provider parserProvider) {
        return new LoginPresenterFactory(contextProvider, interactorProvider, loginProvider, parserProvider);
    }

    /**
     * Builds the presenter directly, without the providers, with the same argument order as get.
     */
    public static AccountListPresenter newInstance(Context context, LoginInteractor interactor,
            UserSessionHandler loginHandler, UserDomainMapper mapper) {
        return new AccountListPresenter(context, interactor, loginHandler, mapper);
    }
}
