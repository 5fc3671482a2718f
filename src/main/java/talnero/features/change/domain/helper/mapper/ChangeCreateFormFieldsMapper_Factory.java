/*
 * Creates ChangeCreateFormFieldsMapper objects from a single CoroutineDispatcher provider: get
 * reads the provider, casts its value and passes it to newInstance.
 */
package talnero.features.change.domain.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class ChangeCreateFormFieldsMapper_Factory implements Factory {
    private final Provider dispatcherProvider;

    public ChangeCreateFormFieldsMapper_Factory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ChangeCreateFormFieldsMapper_Factory create(Provider dispatcherProvider) {
        return new ChangeCreateFormFieldsMapper_Factory(dispatcherProvider);
    }

    /**
     * This is the direct route for callers that already hold a dispatcher. It builds a fresh
     * mapper on each call, with no provider involved.
     */
    public static ChangeCreateFormFieldsMapper newInstance(CoroutineDispatcher dispatcher) {
        return new ChangeCreateFormFieldsMapper(dispatcher);
    }

    @Override
    public ChangeCreateFormFieldsMapper get() {
        // The cast fails at runtime if the provider yields anything other than CoroutineDispatcher.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
