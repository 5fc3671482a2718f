/*
 * Supplies TimeEntryEditFieldsMapper instances from two providers, a coroutine dispatcher and the
 * fields utility, both read on every get.
 */
package talnero.libraries.timeentry.domain.helper.mapper;

import dagger.internal.Factory;

import talnero.libraries.timeentry.domain.helper.util.TimeEntryFieldsDomainUtil;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeEntryEditFieldsMapper_Factory implements Factory {
    private final Provider dispatcherProvider;
    private final Provider timeEntryFieldsDomainUtilProvider;

    @Override
    public TimeEntryEditFieldsMapper get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (TimeEntryFieldsDomainUtil) this.timeEntryFieldsDomainUtilProvider.get());
    }

    /**
     * The first provider must give the dispatcher and the second the utility; swapping them sends
     * each value into the wrong cast and fails at get time with a ClassCastException.
     */
    public TimeEntryEditFieldsMapper_Factory(Provider dependencyProvider, Provider dependencyProvider2) {
        this.dispatcherProvider = dependencyProvider;
        this.timeEntryFieldsDomainUtilProvider = dependencyProvider2;
    }

    public static TimeEntryEditFieldsMapper_Factory create(Provider dependencyProvider, Provider dependencyProvider2) {
        return new TimeEntryEditFieldsMapper_Factory(dependencyProvider, dependencyProvider2);
    }

    public static TimeEntryEditFieldsMapper newInstance(CoroutineDispatcher dispatcher, TimeEntryFieldsDomainUtil timeEntryFieldsDomainUtil) {
        return new TimeEntryEditFieldsMapper(dispatcher, timeEntryFieldsDomainUtil);
    }
}
