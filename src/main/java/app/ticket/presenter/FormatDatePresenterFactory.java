/*
 * Builds DateFormatPresenter instances for dependency injection from two Providers, a user
 * interactor and a FormatDateUseCase. get() resolves both on each call and passes them to the
 * static createPresenter, which callers can also use directly with resolved values.
 */
package app.ticket.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase;

import dagger.internal.Factory;

public final class FormatDatePresenterFactory implements Factory {
    private final Provider userInteractor;

    private final Provider formatDateUseCase;

    public FormatDatePresenterFactory(Provider userInteractor,
                                      Provider formatDateUseCase) {
        this.userInteractor = userInteractor;
        this.formatDateUseCase = formatDateUseCase;
    }

    @Override
    public DateFormatPresenter get() {
        // Each call resolves both Providers again and returns a new presenter. A value of the
        // wrong type throws ClassCastException at its cast.
        return createPresenter((UserInteractor) userInteractor.get(), (FormatDateUseCase) formatDateUseCase.get());
    }

    public static FormatDatePresenterFactory create(Provider userInteractor,
                                                    Provider messagesFormatDateUseCase) {
        return new FormatDatePresenterFactory(userInteractor, messagesFormatDateUseCase);
    }

    public static DateFormatPresenter createPresenter(UserInteractor userInteractor,
                                                      FormatDateUseCase messagesFormatDateUseCase) {
        return new DateFormatPresenter(userInteractor, messagesFormatDateUseCase);
    }
}
