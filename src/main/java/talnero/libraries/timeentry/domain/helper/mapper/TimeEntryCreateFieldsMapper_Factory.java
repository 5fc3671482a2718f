/*
 * Supplies TimeEntryCreateFieldsMapper instances built around a coroutine dispatcher taken from
 * the injected provider.
 */
package talnero.libraries.timeentry.domain.helper.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeEntryCreateFieldsMapper_Factory implements Factory {
    private final Provider dispatcherProvider;

    @Override
    public TimeEntryCreateFieldsMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get());
    }

    public TimeEntryCreateFieldsMapper_Factory(Provider dependencyProvider) {
        this.dispatcherProvider = dependencyProvider;
    }

    public static TimeEntryCreateFieldsMapper_Factory create(Provider dependencyProvider) {
        return new TimeEntryCreateFieldsMapper_Factory(dependencyProvider);
    }

    public static TimeEntryCreateFieldsMapper newInstance(CoroutineDispatcher dispatcher) {
        return new TimeEntryCreateFieldsMapper(dispatcher);
    }
}
