package app.login.presenter;

import al.a_2;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import validation.LoginValidator;

import pd.c_2;

/**
 * Provider-backed factory: every get() builds a new GoogleLoginPresenter.
 */
public final class GoogleLoginPresenterFactory implements c_2 {
    private final a_2 contextProvider;

    private final a_2 interactorProvider;

    private final a_2 navigatorProvider;

    private final a_2 analyticsProvider;

    public GoogleLoginPresenterFactory(a_2 contextProvider,
            a_2 interactorProvider, a_2 navigatorProvider,
            a_2 analyticsProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public GoogleLoginPresenter get() {
        // Unchecked casts: each provider must yield the type cast here, in constructor order, or
        // get() throws ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get(),
                (LoginValidator) this.navigatorProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }

    /**
     * Same as calling the constructor with these providers.
     */
    public static GoogleLoginPresenterFactory create(a_2 contextProvider,
            a_2 interactorProvider, a_2 navigatorProvider,
            a_2 analyticsProvider) {
        return new GoogleLoginPresenterFactory(contextProvider, interactorProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Builds a presenter straight from resolved dependencies, with no providers involved.
     */
    public static GoogleLoginPresenter newInstance(Context context, LoginInteractor interactor,
            LoginValidator navigator, AnalyticsTracker analytics) {
        return new GoogleLoginPresenter(context, interactor, navigator, analytics);
    }
}
