/*
 * A Dagger factory that builds a new ShiftScheduleMapper on each get() from four injected
 * providers. The providers are raw types, so each value is cast when read, and a provider yielding
 * the wrong type fails with ClassCastException at get(), not at construction. newInstance takes
 * ready values directly, while get() pulls one value from each provider and passes them on in
 * constructor order.
 */
package app.di4;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import app.time.TimeAgoFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    /**
     * Raw provider whose value is cast to the CoroutineDispatcher, the first constructor argument.
     */
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider dataProvider;
    private final javax.inject.Provider dateProvider;
    private final javax.inject.Provider userProvider;

    public PresenterFactory(javax.inject.Provider contextProvider, javax.inject.Provider dataProvider, javax.inject.Provider dateProvider, javax.inject.Provider userProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.dateProvider = dateProvider;
        this.userProvider = userProvider;
    }

    public static PresenterFactory create(javax.inject.Provider contextProvider, javax.inject.Provider dataProvider, javax.inject.Provider dateProvider, javax.inject.Provider userProvider) {
        return new PresenterFactory(contextProvider, dataProvider, dateProvider, userProvider);
    }

    public static ShiftScheduleMapper newInstance(CoroutineDispatcher dispatcher, TimeAgoFormatter timeAgoFormatter, FormatDateUseCase formatDateUseCase, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ShiftScheduleMapper(dispatcher, timeAgoFormatter, formatDateUseCase, authenticatedUserInteractor);
    }

    @Override
    public ShiftScheduleMapper get() {
        // Each provider is asked once per call, in the order dispatcher, time-ago formatter, date
        // use case, user interactor.
        return newInstance((CoroutineDispatcher) this.contextProvider.get(), (TimeAgoFormatter) this.dataProvider.get(), (FormatDateUseCase) this.dateProvider.get(), (AuthenticatedUserInteractor) this.userProvider.get());
    }
}
