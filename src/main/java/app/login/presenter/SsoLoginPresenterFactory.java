package app.login.presenter;

import al.a_2;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.util.LoginSsoCookieParser;

import pd.c_2;

/**
 * Provider-backed factory: every get() builds a new SsoLoginPresenter.
 */
public final class SsoLoginPresenterFactory implements c_2 {
    private final a_2 interactorProvider;

    private final a_2 cookieParserProvider;

    private final a_2 analyticsProvider;

    public SsoLoginPresenterFactory(a_2 interactorProvider,
            a_2 cookieParserProvider, a_2 analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.cookieParserProvider = cookieParserProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SsoLoginPresenter get() {
        // Unchecked casts in constructor order: interactor, cookie parser, analytics; a mismatch
        // throws ClassCastException.
        return newInstance((LoginInteractor) this.interactorProvider.get(),
                (LoginSsoCookieParser) this.cookieParserProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }

    /**
     * Same as calling the constructor with these providers.
     */
    public static SsoLoginPresenterFactory create(a_2 interactorProvider,
            a_2 cookieParserProvider, a_2 analyticsProvider) {
        return new SsoLoginPresenterFactory(interactorProvider, cookieParserProvider, analyticsProvider);
    }

    /**
     * Builds a presenter straight from resolved dependencies, with no providers involved.
     */
    public static SsoLoginPresenter newInstance(LoginInteractor interactor,
            LoginSsoCookieParser cookieParser, AnalyticsTracker analytics) {
        return new SsoLoginPresenter(interactor, cookieParser, analytics);
    }
}
