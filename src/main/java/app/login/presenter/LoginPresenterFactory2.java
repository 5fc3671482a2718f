package app.login.presenter;

import provider.DependencyProvider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.core.UserSessionHandler;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;

import factory.DependencyFactory;

/**
 * Builds a FreshIdLoginPresenter from four providers; each get() call constructs a new presenter
 * rather than reusing one.
 */
public final class LoginPresenterFactory2 implements DependencyFactory {
    private final DependencyProvider contextProvider;
    private final DependencyProvider loginInteractorProvider;
    private final DependencyProvider navigatorProvider;
    private final DependencyProvider settingsProvider;

    /**
     * Argument order matters: context, login interactor, then the UserSessionHandler source and
     * the AnalyticsTracker source, whatever the field names say.
     */
    public LoginPresenterFactory2(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        this.contextProvider = dependencyProvider;
        this.loginInteractorProvider = dependencyProvider2;
        this.navigatorProvider = dependencyProvider3;
        this.settingsProvider = dependencyProvider4;
    }

    public static LoginPresenterFactory2 create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        return new LoginPresenterFactory2(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    public static FreshIdLoginPresenter newInstance(Context context, LoginInteractor loginInteractor, UserSessionHandler app2UserSessionHandler, AnalyticsTracker analyticsTracker) {
        return new FreshIdLoginPresenter(context, loginInteractor, app2UserSessionHandler, analyticsTracker);
    }

    @Override
    public FreshIdLoginPresenter get() {
        // navigatorProvider supplies the session handler and settingsProvider the tracker; a
        // provider yielding another type fails here with ClassCastException.
        return newInstance(
                (Context) contextProvider.get(), 
                (LoginInteractor) loginInteractorProvider.get(), 
                (UserSessionHandler) navigatorProvider.get(), 
                (AnalyticsTracker) settingsProvider.get()
        );
    }
}
