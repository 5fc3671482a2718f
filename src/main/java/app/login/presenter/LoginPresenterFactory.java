package app.login.presenter;

import al.a_2;

import android.content.Context;

import app.core.UserSessionHandler;
import app.mapping5.UserDomainMapper;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import pd.c_2;

/**
 * Provider-backed factory: every get() builds a new AccountListPresenter from the providers'
 * current values.
 */
public final class LoginPresenterFactory implements c_2 {
    private final a_2 contextProvider;

    private final a_2 interactorProvider;

    private final a_2 loginProvider;

    private final a_2 parserProvider;

    public LoginPresenterFactory(a_2 contextProvider, a_2 interactorProvider,
            a_2 loginProvider, a_2 parserProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.loginProvider = loginProvider;
        this.parserProvider = parserProvider;
    }

    @Override
    public AccountListPresenter get() {
        // The casts are unchecked, so a provider yielding the wrong type fails here with
        // ClassCastException; provider order must match the constructor.
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get(),
                (UserSessionHandler) this.loginProvider.get(), (UserDomainMapper) this.parserProvider.get());
    }

    /**
     * Same as calling the constructor with these providers.
     */
    public static LoginPresenterFactory create(a_2 contextProvider,
            a_2 interactorProvider, a_2 loginProvider,
            a_2 parserProvider) {
        return new LoginPresenterFactory(contextProvider, interactorProvider, loginProvider, parserProvider);
    }

    /**
     * Builds a presenter straight from resolved dependencies, with no providers involved.
     */
    public static AccountListPresenter newInstance(Context context, LoginInteractor interactor,
            UserSessionHandler loginHandler, UserDomainMapper mapper) {
        return new AccountListPresenter(context, interactor, loginHandler, mapper);
    }
}
