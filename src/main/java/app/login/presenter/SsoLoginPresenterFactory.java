/*
 * Dagger factory for SsoLoginPresenter. Each get resolves the interactor, cookie parser and
 * analytics providers, casts them and passes them to newInstance, so every call builds a new
 * presenter.
 */
package app.login.presenter;

import javax.inject.Provider;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.util.LoginSsoCookieParser;

import dagger.internal.Factory;

public final class SsoLoginPresenterFactory implements Factory {
    private final Provider interactorProvider;

    private final Provider cookieParserProvider;

    private final Provider analyticsProvider;

    public SsoLoginPresenterFactory(Provider interactorProvider,
            Provider cookieParserProvider, Provider analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.cookieParserProvider = cookieParserProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SsoLoginPresenter get() {
        // The providers are raw, so a wrongly typed binding fails here with ClassCastException.
        return newInstance((LoginInteractor) this.interactorProvider.get(),
                (LoginSsoCookieParser) this.cookieParserProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }

    public static SsoLoginPresenterFactory create(Provider interactorProvider,
            Provider cookieParserProvider, Provider analyticsProvider) {
        return new SsoLoginPresenterFactory(interactorProvider, cookieParserProvider, analyticsProvider);
    }

    /**
     * Builds the presenter directly, without the providers.
     */
    public static SsoLoginPresenter newInstance(LoginInteractor interactor,
            LoginSsoCookieParser cookieParser, AnalyticsTracker analytics) {
        return new SsoLoginPresenter(interactor, cookieParser, analytics);
    }
}
