/*
 * Supplies TimeEntryFieldsApiModelMapper, whose only dependency is a coroutine dispatcher taken
 * from a provider. create wraps the provider, and each get resolves the dispatcher and passes it
 * through newInstance to the mapper constructor.
 */
package talnero.libraries.timeentry.data.datasource.remote.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class TimeEntryFieldsApiModelMapper_Factory implements Factory {
    private final Provider dispatcherProvider;

    public TimeEntryFieldsApiModelMapper_Factory(Provider dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static TimeEntryFieldsApiModelMapper_Factory create(Provider dispatcherProvider) {
        return new TimeEntryFieldsApiModelMapper_Factory(dispatcherProvider);
    }

    public static TimeEntryFieldsApiModelMapper newInstance(CoroutineDispatcher dispatcher) {
        return new TimeEntryFieldsApiModelMapper(dispatcher);
    }

    @Override
    public TimeEntryFieldsApiModelMapper get() {
        // The raw provider result is cast to CoroutineDispatcher, so a provider of the wrong type
        // fails here at runtime.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
