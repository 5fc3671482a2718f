package app.login.presenter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import pd.c_2;

/**
 * Provider-backed factory whose get() builds a new DomainLookupPresenter, not a view.
 */
public final class LoginViewFactory implements c_2 {
    private final a_2 contextProvider;

    private final a_2 interactorProvider;

    public LoginViewFactory(a_2 contextProvider,
            a_2 interactorProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public DomainLookupPresenter get() {
        // Unchecked casts: the providers must yield a Context and a LoginInteractor, in that
        // order.
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get());
    }

    public static LoginViewFactory create(a_2 contextProvider,
            a_2 interactorProvider) {
        return new LoginViewFactory(contextProvider, interactorProvider);
    }

    /**
     * Builds the presenter straight from resolved dependencies.
     */
    public static DomainLookupPresenter newInstance(Context context,
            LoginInteractor interactor) {
        return new DomainLookupPresenter(context, interactor);
    }
}
