/*
 * Dagger factory that builds DomainLoginPresenter. create stores six providers, and each get call
 * resolves all of them and passes the results to newInstance, so every call yields a new presenter
 * built from what the providers return at that moment.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import activityutil.ActivityHelper;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import deeplink.DeeplinkHost;
import validation.LoginValidator;

import dagger.internal.Factory;

public final class DomainLoginPresenterFactory implements Factory {
    /**
     * The providers are raw types and get casts each result, so a binding of the wrong type fails
     * with ClassCastException when get runs, not at construction.
     */
    private final Provider interactorProvider;
    /**
     * Supplies the LoginValidator that the presenter stores as resourceProvider.
     */
    private final Provider navigatorProvider;
    private final Provider contextProvider;
    private final Provider ssoParamsProvider;
    private final Provider analyticsProvider;
    /**
     * Supplies the ActivityHelper passed as the presenter's last argument.
     */
    private final Provider deviceInfoProvider;

    public DomainLoginPresenterFactory(Provider interactorProvider,
            Provider navigatorProvider, Provider contextProvider,
            Provider ssoParamsProvider, Provider analyticsProvider,
            Provider deviceInfoProvider) {
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.ssoParamsProvider = ssoParamsProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public DomainLoginPresenter get() {
        // Results are cast and passed in the constructor's order: interactor, validator, context,
        // deep-link parameters, analytics, activity helper.
        return newInstance((LoginInteractor) this.interactorProvider.get(), (LoginValidator) this.navigatorProvider.get(),
                (Context) this.contextProvider.get(), (DeeplinkHost) this.ssoParamsProvider.get(),
                (AnalyticsTracker) this.analyticsProvider.get(), (ActivityHelper) this.deviceInfoProvider.get());
    }

    public static DomainLoginPresenterFactory create(Provider interactorProvider,
            Provider navigatorProvider, Provider contextProvider,
            Provider ssoParamsProvider, Provider analyticsProvider,
            Provider deviceInfoProvider) {
        return new DomainLoginPresenterFactory(interactorProvider, navigatorProvider, contextProvider, ssoParamsProvider, analyticsProvider, deviceInfoProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies, without going through the providers.
     */
    public static DomainLoginPresenter newInstance(LoginInteractor interactor, LoginValidator resourceProvider,
            Context context, DeeplinkHost ssoParams, AnalyticsTracker analytics,
            ActivityHelper activityHelper) {
        return new DomainLoginPresenter(interactor, resourceProvider, context, ssoParams, analytics, activityHelper);
    }
}
