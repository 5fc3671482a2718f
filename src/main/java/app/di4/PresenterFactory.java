package app.di4;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;

import app.time.TimeAgoFormatter;

import kotlinx.coroutines.K_2;

import pd.c_2;

/**
 * Builds a ShiftScheduleMapper from four providers, calling each provider again on every get().
 */
public final class PresenterFactory implements c_2 {
    private final al.a_2 contextProvider;
    private final al.a_2 dataProvider;
    private final al.a_2 dateProvider;
    private final al.a_2 userProvider;

    public PresenterFactory(al.a_2 contextProvider, al.a_2 dataProvider, al.a_2 dateProvider, al.a_2 userProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.dateProvider = dateProvider;
        this.userProvider = userProvider;
    }

    public static PresenterFactory create(al.a_2 contextProvider, al.a_2 dataProvider, al.a_2 dateProvider, al.a_2 userProvider) {
        return new PresenterFactory(contextProvider, dataProvider, dateProvider, userProvider);
    }

    /**
     * Lets callers build the mapper directly from dependencies they already hold, without going
     * through providers.
     */
    public static ShiftScheduleMapper newInstance(K_2 dispatcher, TimeAgoFormatter timeAgoFormatter, FormatDateUseCase formatDateUseCase, AuthenticatedUserInteractor authenticatedUserInteractor) {
        return new ShiftScheduleMapper(dispatcher, timeAgoFormatter, formatDateUseCase, authenticatedUserInteractor);
    }

    @Override
    public ShiftScheduleMapper get() {
        // Each cast relies on provider order: context gives the dispatcher, data the time-ago
        // formatter, date the date use case, user the interactor. A mismatch throws
        // ClassCastException.
        return newInstance((K_2) this.contextProvider.get(), (TimeAgoFormatter) this.dataProvider.get(), (FormatDateUseCase) this.dateProvider.get(), (AuthenticatedUserInteractor) this.userProvider.get());
    }
}
