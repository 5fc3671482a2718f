package app.deeplink2;

import android.net.Uri;

import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaDeeplinkUseCase;

import talnero.libraries.user.domain.usecase.ConsumeDayPassUseCase;

import pd.c_2;

import app.deeplink.DeepLinkUriMapper;

/**
 * Builds a DeeplinkViewModel from four providers, calling each provider once per get.
 */
public final class DeeplinkHandlerFactory implements c_2 {
    private final al.a_2 launchAppUseCaseProvider;
    private final al.a_2 consumeDayPassUseCaseProvider;
    private final al.a_2 routerProvider;
    private final al.a_2 uriProvider;

    /**
     * Providers are stored as given and none is read before get.
     */
    public DeeplinkHandlerFactory(al.a_2 launchAppUseCaseProvider, al.a_2 consumeDayPassUseCaseProvider, al.a_2 routerProvider, al.a_2 uriProvider) {
        this.launchAppUseCaseProvider = launchAppUseCaseProvider;
        this.consumeDayPassUseCaseProvider = consumeDayPassUseCaseProvider;
        this.routerProvider = routerProvider;
        this.uriProvider = uriProvider;
    }

    public static DeeplinkHandlerFactory create(
            al.a_2 launchAppUseCaseProvider,
            al.a_2 consumeDayPassUseCaseProvider,
            al.a_2 routerProvider,
            al.a_2 uriProvider) {
        return new DeeplinkHandlerFactory(
                launchAppUseCaseProvider,
                consumeDayPassUseCaseProvider,
                routerProvider,
                uriProvider);
    }

    /**
     * Builds directly without the providers. Argument order must match the DeeplinkViewModel
     * constructor.
     */
    public static DeeplinkViewModel newInstance(
            LaunchAppViaDeeplinkUseCase launchAppUseCase,
            ConsumeDayPassUseCase consumeDayPassUseCase,
            DeepLinkUriMapper router,
            Uri uri) {
        return new DeeplinkViewModel(launchAppUseCase, consumeDayPassUseCase, router, uri);
    }

    /**
     * Each provided value is cast to its expected type, so a provider bound to the wrong type
     * fails here with ClassCastException.
     */
    @Override
    public DeeplinkViewModel get() {
        return newInstance(
                (LaunchAppViaDeeplinkUseCase) launchAppUseCaseProvider.get(),
                (ConsumeDayPassUseCase) consumeDayPassUseCaseProvider.get(),
                (DeepLinkUriMapper) routerProvider.get(),
                (Uri) uriProvider.get());
    }
}
