/*
 * Dagger factory for GoogleLoginPresenter. It keeps four raw providers, and on each get it
 * resolves them and passes context, interactor, validator and analytics to newInstance, giving a
 * new presenter per call.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import validation.LoginValidator;

import dagger.internal.Factory;

public final class GoogleLoginPresenterFactory implements Factory {
    private final Provider contextProvider;

    private final Provider interactorProvider;

    /**
     * Supplies the LoginValidator that the presenter keeps in its navigator field.
     */
    private final Provider navigatorProvider;

    private final Provider analyticsProvider;

    public GoogleLoginPresenterFactory(Provider contextProvider,
            Provider interactorProvider, Provider navigatorProvider,
            Provider analyticsProvider) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public GoogleLoginPresenter get() {
        // The providers are unchecked until this point, so a wrongly typed binding fails here with
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (LoginInteractor) this.interactorProvider.get(),
                (LoginValidator) this.navigatorProvider.get(), (AnalyticsTracker) this.analyticsProvider.get());
    }

    public static GoogleLoginPresenterFactory create(Provider contextProvider,
            Provider interactorProvider, Provider navigatorProvider,
            Provider analyticsProvider) {
        return new GoogleLoginPresenterFactory(contextProvider, interactorProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Builds the presenter directly from ready dependencies, in the same argument order that get
     * uses.
     */
    public static GoogleLoginPresenter newInstance(Context context, LoginInteractor interactor,
            LoginValidator navigator, AnalyticsTracker analytics) {
        return new GoogleLoginPresenter(context, interactor, navigator, analytics);
    }
}
