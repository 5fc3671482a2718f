/*
 * Dagger factory that builds a DeeplinkViewModel from four injected providers: the
 * launch-via-deeplink use case, the day-pass use case, the URI mapper and the URI itself. The
 * graph calls create once with the providers and then calls get each time a view model is needed.
 * get reads every provider and hands the results to newInstance. The providers are raw, so their
 * values are cast when get runs.
 */
package app.deeplink2;

import android.net.Uri;

import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaDeeplinkUseCase;

import talnero.libraries.user.domain.usecase.ConsumeDayPassUseCase;

import dagger.internal.Factory;

import app.deeplink.DeepLinkUriMapper;

public final class DeeplinkHandlerFactory implements Factory {
    private final javax.inject.Provider launchAppUseCaseProvider;
    private final javax.inject.Provider consumeDayPassUseCaseProvider;
    private final javax.inject.Provider routerProvider;
    private final javax.inject.Provider uriProvider;

    public DeeplinkHandlerFactory(javax.inject.Provider launchAppUseCaseProvider, javax.inject.Provider consumeDayPassUseCaseProvider, javax.inject.Provider routerProvider, javax.inject.Provider uriProvider) {
        this.launchAppUseCaseProvider = launchAppUseCaseProvider;
        this.consumeDayPassUseCaseProvider = consumeDayPassUseCaseProvider;
        this.routerProvider = routerProvider;
        this.uriProvider = uriProvider;
    }

    public static DeeplinkHandlerFactory create(
            javax.inject.Provider launchAppUseCaseProvider,
            javax.inject.Provider consumeDayPassUseCaseProvider,
            javax.inject.Provider routerProvider,
            javax.inject.Provider uriProvider) {
        return new DeeplinkHandlerFactory(
                launchAppUseCaseProvider,
                consumeDayPassUseCaseProvider,
                routerProvider,
                uriProvider);
    }

    /**
     * Static path that skips the providers, for callers that already hold the four dependencies.
     */
    public static DeeplinkViewModel newInstance(
            LaunchAppViaDeeplinkUseCase launchAppUseCase,
            ConsumeDayPassUseCase consumeDayPassUseCase,
            DeepLinkUriMapper router,
            Uri uri) {
        return new DeeplinkViewModel(launchAppUseCase, consumeDayPassUseCase, router, uri);
    }

    @Override
    public DeeplinkViewModel get() {
        return newInstance(
                (LaunchAppViaDeeplinkUseCase) launchAppUseCaseProvider.get(),
                (ConsumeDayPassUseCase) consumeDayPassUseCaseProvider.get(),
                (DeepLinkUriMapper) routerProvider.get(),
                (Uri) uriProvider.get());
    }
}
