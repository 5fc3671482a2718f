/*
 * Supplies FreshIdLoginPresenter instances through Dagger's Factory interface. Each time get is
 * called it resolves four providers, for the context, the login interactor, the session handler
 * and the analytics tracker.
 */
package app.login.presenter;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import dagger.internal.Factory;

public final class LoginPresenterFactory2 implements Factory {
    private final Provider contextProvider;
    private final Provider loginInteractorProvider;
    private final Provider navigatorProvider;
    private final Provider settingsProvider;

    /**
     * Providers are stored in argument order; navigatorProvider must yield a UserSessionHandler
     * and settingsProvider an AnalyticsTracker, because get casts them to those types.
     */
    public LoginPresenterFactory2(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        this.contextProvider = dependencyProvider;
        this.loginInteractorProvider = dependencyProvider2;
        this.navigatorProvider = dependencyProvider3;
        this.settingsProvider = dependencyProvider4;
    }

    public static LoginPresenterFactory2 create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4) {
        return new LoginPresenterFactory2(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static FreshIdLoginPresenter newInstance(Context context, LoginInteractor loginInteractor, UserSessionHandler app2UserSessionHandler, AnalyticsTracker analyticsTracker) {
        return new FreshIdLoginPresenter(context, loginInteractor, app2UserSessionHandler, analyticsTracker);
    }

    @Override
    public FreshIdLoginPresenter get() {
        // The argument order here matches the presenter constructor, so providers swapped in
        // create show up only as a ClassCastException at this call.
        return newInstance(
                (Context) contextProvider.get(), 
                (LoginInteractor) loginInteractorProvider.get(), 
                (UserSessionHandler) navigatorProvider.get(), 
                (AnalyticsTracker) settingsProvider.get()
        );
    }
}
