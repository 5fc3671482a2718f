/*
 * Dagger factory that builds a CustomerAssetsViewModel. It holds four untyped providers, and each
 * get() call pulls a value from every provider, casts it to the matching constructor parameter
 * type and passes all four through createViewModel. The static create and createViewModel methods
 * perform the same two steps without needing an existing factory instance.
 */
package app.customer4;

import javax.inject.Provider;
import app.customerdetails.CustomerDetailsArgs;
import assets.mapper.ObreNexMapper;
import talnero.features.customer.domain.interactor.CustomerInteractor;
import language.FsPirateLanguage;
import dagger.internal.Factory;

/** @noinspection unchecked*/
public final class CustomerFactory implements Factory<CustomerAssetsViewModel> {

    /**
     * These are raw providers whose order matches the view-model constructor's arguments; get()
     * casts each result, so a provider that yields the wrong type fails with ClassCastException.
     */
    private final Provider sourceProvider;
    private final Provider interactorProvider;
    private final Provider statsProvider;
    private final Provider contextProvider;

    public CustomerFactory(
            Provider rawSourceProvider,
            Provider rawInteractorProvider,
            Provider rawStatsProvider,
            Provider rawContextProvider
    ) {
        this.sourceProvider = rawSourceProvider;
        this.interactorProvider = rawInteractorProvider;
        this.statsProvider = rawStatsProvider;
        this.contextProvider = rawContextProvider;
    }

    public static CustomerFactory create(
            Provider rawSourceProvider,
            Provider rawInteractorProvider,
            Provider rawStatsProvider,
            Provider rawContextProvider
    ) {
        return new CustomerFactory(
                rawSourceProvider,
                rawInteractorProvider,
                rawStatsProvider,
                rawContextProvider
        );
    }

    public static CustomerAssetsViewModel createViewModel(
            CustomerDetailsArgs args,
            CustomerInteractor interactor,
            ObreNexMapper stats,
            FsPirateLanguage context
    ) {
        return new CustomerAssetsViewModel(
                args,
                interactor,
                stats,
                context
        );
    }

    /**
     * Every call builds a new view model, and nothing is cached here.
     */
    @Override
    public CustomerAssetsViewModel get() {
        return createViewModel(
                (CustomerDetailsArgs) sourceProvider.get(),
                (CustomerInteractor) interactorProvider.get(),
                (ObreNexMapper) statsProvider.get(),
                (FsPirateLanguage) contextProvider.get()
        );
    }
}
