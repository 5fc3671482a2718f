package app.login.presenter;

import al.a_2;

import android.content.Context;

import activityutil.ActivityHelper;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import deeplink.DeeplinkHost;
import validation.LoginValidator;

import pd.c_2;

/**
 * Provider-backed factory: every get() builds a new DomainLoginPresenter.
 */
public final class DomainLoginPresenterFactory implements c_2 {
    private final a_2 interactorProvider;
    private final a_2 navigatorProvider;
    private final a_2 contextProvider;
    private final a_2 ssoParamsProvider;
    private final a_2 analyticsProvider;
    /**
     * Despite its name, this provider must yield the ActivityHelper.
     */
    private final a_2 deviceInfoProvider;

    public DomainLoginPresenterFactory(a_2 interactorProvider,
            a_2 navigatorProvider, a_2 contextProvider,
            a_2 ssoParamsProvider, a_2 analyticsProvider,
            a_2 deviceInfoProvider) {
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.ssoParamsProvider = ssoParamsProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public DomainLoginPresenter get() {
        // Unchecked casts in constructor order: interactor, validator, context, deep-link host,
        // analytics, activity helper. A mismatch throws ClassCastException.
        return newInstance((LoginInteractor) this.interactorProvider.get(), (LoginValidator) this.navigatorProvider.get(),
                (Context) this.contextProvider.get(), (DeeplinkHost) this.ssoParamsProvider.get(),
                (AnalyticsTracker) this.analyticsProvider.get(), (ActivityHelper) this.deviceInfoProvider.get());
    }

    /**
     * Same as calling the constructor with these six providers.
     */
    public static DomainLoginPresenterFactory create(a_2 interactorProvider,
            a_2 navigatorProvider, a_2 contextProvider,
            a_2 ssoParamsProvider, a_2 analyticsProvider,
            a_2 deviceInfoProvider) {
        return new DomainLoginPresenterFactory(interactorProvider, navigatorProvider, contextProvider, ssoParamsProvider, analyticsProvider, deviceInfoProvider);
    }

    /**
     * Builds a presenter straight from resolved dependencies, with no providers involved.
     */
    public static DomainLoginPresenter newInstance(LoginInteractor interactor, LoginValidator resourceProvider,
            Context context, DeeplinkHost ssoParams, AnalyticsTracker analytics,
            ActivityHelper activityHelper) {
        return new DomainLoginPresenter(interactor, resourceProvider, context, ssoParams, analytics, activityHelper);
    }
}
