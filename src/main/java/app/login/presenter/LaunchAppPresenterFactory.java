/*
 * Supplies LaunchAppPresenter instances through Dagger's Factory interface. On each get it
 * resolves six providers and passes their values to the presenter constructor. The static create
 * method builds the factory, and newInstance builds a presenter from dependencies that are already
 * resolved.
 */
package app.login.presenter;

import deeplink.DeeplinkHost;

import javax.inject.Provider;

import android.content.Context;

import app.core.UserSessionHandler;

import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaLauncherUseCase;

import dagger.internal.Factory;

import talnero.libraries.user.domain.interactor.UserInteractor2;

public final class LaunchAppPresenterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider launchParamsProvider;
    private final Provider launchUseCaseProvider;
    private final Provider loginInteractorProvider;
    private final Provider navigatorProvider;
    private final Provider userInteractorProvider;

    /**
     * The third provider is stored as navigatorProvider but must yield a UserSessionHandler, which
     * becomes the presenter's session store. The argument order of create matches that of
     * newInstance.
     */
    public LaunchAppPresenterFactory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        this.contextProvider = dependencyProvider;
        this.launchParamsProvider = dependencyProvider2;
        this.navigatorProvider = dependencyProvider3;
        this.loginInteractorProvider = dependencyProvider4;
        this.userInteractorProvider = dependencyProvider5;
        this.launchUseCaseProvider = dependencyProvider6;
    }

    public static LaunchAppPresenterFactory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3, Provider dependencyProvider4, Provider dependencyProvider5, Provider dependencyProvider6) {
        return new LaunchAppPresenterFactory(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4, dependencyProvider5, dependencyProvider6);
    }

    public static LaunchAppPresenter newInstance(Context context, DeeplinkHost deeplinkHost, UserSessionHandler app2UserSessionHandler, LoginInteractor loginInteractor, UserInteractor2 userInteractor2, LaunchAppViaLauncherUseCase launchAppViaLauncherUseCase) {
        return new LaunchAppPresenter(context, deeplinkHost, app2UserSessionHandler, loginInteractor, userInteractor2, launchAppViaLauncherUseCase);
    }

    @Override
    public LaunchAppPresenter get() {
        // Each get calls every provider and constructs a new presenter, so every presenter starts
        // with its own readiness flags and no launch result. A provider of the wrong type fails
        // here with a ClassCastException.
        return newInstance((Context) contextProvider.get(), (DeeplinkHost) launchParamsProvider.get(), (UserSessionHandler) navigatorProvider.get(), (LoginInteractor) loginInteractorProvider.get(), (UserInteractor2) userInteractorProvider.get(), (LaunchAppViaLauncherUseCase) launchUseCaseProvider.get());
    }
}
