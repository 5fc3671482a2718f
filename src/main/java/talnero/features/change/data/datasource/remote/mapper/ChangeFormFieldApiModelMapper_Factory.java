/*
 * Builds ChangeFormFieldApiModelMapper objects from two stored providers, one for a
 * CoroutineDispatcher and one for ChangeFormFieldUtils. Each get call asks both providers again,
 * casts their results and passes them to newInstance, which runs the mapper's constructor. Callers
 * that already hold the two values can call newInstance directly.
 */
package talnero.features.change.data.datasource.remote.mapper;

import javax.inject.Provider;

import talnero.features.change.data.datasource.remote.mapper.utils.ChangeFormFieldUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeFormFieldApiModelMapper_Factory implements Factory {
    /**
     * Both fields are raw Provider values, so nothing checks what they yield until get casts it.
     */
    private final Provider dispatcherProvider;
    private final Provider changeFormFieldUtilsProvider;

    public ChangeFormFieldApiModelMapper_Factory(Provider dispatcherProvider,
                                                 Provider changeFormFieldUtilsProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.changeFormFieldUtilsProvider = changeFormFieldUtilsProvider;
    }

    public static ChangeFormFieldApiModelMapper_Factory create(Provider dispatcherProvider,
                                                               Provider changeFormFieldUtilsProvider) {
        return new ChangeFormFieldApiModelMapper_Factory(dispatcherProvider, changeFormFieldUtilsProvider);
    }

    public static ChangeFormFieldApiModelMapper newInstance(CoroutineDispatcher dispatcher, ChangeFormFieldUtils changeFormFieldUtils) {
        return new ChangeFormFieldApiModelMapper(dispatcher, changeFormFieldUtils);
    }

    @Override
    public ChangeFormFieldApiModelMapper get() {
        // Java evaluates these arguments left to right, so the dispatcher provider is queried
        // before the utils provider, and a failure in the first means the second is never asked.
        return newInstance(
                (CoroutineDispatcher) this.dispatcherProvider.get(),
                (ChangeFormFieldUtils) this.changeFormFieldUtilsProvider.get()
        );
    }
}
