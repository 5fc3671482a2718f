package app.asset.converter;

import al.a_2;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import pd.c_2;

/**
 * Each get call builds a new AssetPropertiesConverter from the providers' current values. Each
 * converter therefore reads the user's currency and date settings at that moment.
 */
public final class AssetPropertiesConverterFactory implements c_2<AssetPropertiesConverter> {
    private final a_2<Context> contextProvider;

    private final a_2<UserInteractor> userInteractorProvider;

    private final a_2<FSCommonInteractor> commonInteractorProvider;

    private final a_2<FormatDateUseCaseJava> formatDateUseCaseProvider;

    public AssetPropertiesConverterFactory(a_2<Context> contextProvider,
            a_2<UserInteractor> userInteractorProvider,
            a_2<FSCommonInteractor> commonInteractorProvider,
            a_2<FormatDateUseCaseJava> formatDateUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    public static AssetPropertiesConverterFactory create(a_2<Context> contextProvider,
            a_2<UserInteractor> userInteractorProvider,
            a_2<FSCommonInteractor> commonInteractorProvider,
            a_2<FormatDateUseCaseJava> formatDateUseCaseProvider) {
        return new AssetPropertiesConverterFactory(contextProvider, userInteractorProvider, commonInteractorProvider, formatDateUseCaseProvider);
    }

    /**
     * Static so callers can build a converter directly from instances without going through
     * providers.
     */
    public static AssetPropertiesConverter createConverter(Context context, UserInteractor userInteractor, FSCommonInteractor commonInteractor, FormatDateUseCaseJava formatDateUseCase) {
        return new AssetPropertiesConverter(context, userInteractor, commonInteractor, formatDateUseCase);
    }

    @Override
    public AssetPropertiesConverter get() {
        return createConverter(contextProvider.get(), userInteractorProvider.get(), commonInteractorProvider.get(), formatDateUseCaseProvider.get());
    }
}
