/*
 * Dagger factory for SolutionDetailMapper. Three providers captured at construction supply the
 * Context, the UserInteractor and the FormatDateUseCaseJava. Each get call resolves all three and
 * builds a new mapper through createPresenter. The mapper reads the user when it is constructed,
 * so every get call takes a fresh snapshot of the user state.
 */
package app.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

public final class SolutionDetailMapperFactory implements Factory {

    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider formatDateUseCaseProvider;

    public SolutionDetailMapperFactory(
            Provider contextProvider,
            Provider userInteractorProvider,
            Provider formatDateUseCaseProvider
    ) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
    }

    public static SolutionDetailMapperFactory create(
            Provider contextProvider,
            Provider userInteractorProvider,
            Provider formatDateUseCaseProvider
    ) {
        return new SolutionDetailMapperFactory(contextProvider, userInteractorProvider, formatDateUseCaseProvider);
    }

    public static SolutionDetailMapper createPresenter(
            Context context,
            UserInteractor userInteractor,
            FormatDateUseCaseJava formatDateUseCase
    ) {
        return new SolutionDetailMapper(
                context,
                userInteractor,
                formatDateUseCase
        );
    }

    @Override
    public SolutionDetailMapper get() {
        // Providers are read in constructor order, which matches the mapper's parameters. A
        // provider yielding the wrong type fails its cast with ClassCastException.
        return createPresenter(
                (Context) contextProvider.get(),
                (UserInteractor) userInteractorProvider.get(),
                (FormatDateUseCaseJava) formatDateUseCaseProvider.get()
        );
    }
}
