/*
 * Dagger factory that builds AssetPropertiesConverter instances from four injected providers. get
 * pulls a fresh value from each provider and constructs a new converter on every call, so no
 * instance is cached here. The static helpers let generated components build the factory or the
 * converter directly.
 */
package app.asset.converter;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

public final class AssetPropertiesConverterFactory implements Factory<AssetPropertiesConverter> {
    private final Provider<Context> contextProvider;

    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<FSCommonInteractor> commonInteractorProvider;

    private final Provider<FormatDateUseCaseJava> formatDateUseCaseProvider;

    public AssetPropertiesConverterFactory(Provider<Context> contextProvider,
            Provider<UserInteractor> userInteractorProvider,
            Provider<FSCommonInteractor> commonInteractorProvider,
            Provider<FormatDateUseCaseJava> formatDateUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    /**
     * Static entry point that only wraps the constructor, keeping the same provider order.
     */
    public static AssetPropertiesConverterFactory create(Provider<Context> contextProvider,
            Provider<UserInteractor> userInteractorProvider,
            Provider<FSCommonInteractor> commonInteractorProvider,
            Provider<FormatDateUseCaseJava> formatDateUseCaseProvider) {
        return new AssetPropertiesConverterFactory(contextProvider, userInteractorProvider, commonInteractorProvider, formatDateUseCaseProvider);
    }

    /**
     * Builds a converter from already-resolved dependencies; the converter reads the user settings
     * at this moment.
     */
    public static AssetPropertiesConverter createConverter(Context context, UserInteractor userInteractor, FSCommonInteractor commonInteractor, FormatDateUseCaseJava formatDateUseCase) {
        return new AssetPropertiesConverter(context, userInteractor, commonInteractor, formatDateUseCase);
    }

    @Override
    public AssetPropertiesConverter get() {
        return createConverter(contextProvider.get(), userInteractorProvider.get(), commonInteractorProvider.get(), formatDateUseCaseProvider.get());
    }
}
