/*
 * Builds TicketSolutionsPresenter instances for Dagger from five providers. create wraps the
 * providers in a factory. Each get call asks every provider for a value, casts it to the type the
 * presenter's constructor expects and passes it through newInstance, so every call yields a new
 * presenter. newInstance also lets callers build a presenter directly from ready values.
 */
package app.solutions.presenter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.GetTicketSolutionUseCase;

import app.mapper.TicketSolutionMapper;

import dagger.internal.Factory;

public final class TicketSolutionsPresenterFactory implements Factory {
    /**
     * The providers are untyped and their values are cast in get, so a provider of the wrong type
     * fails there with a ClassCastException.
     */
    private final Provider ticketIdProvider;

    private final Provider getTicketSolutionUseCaseProvider;

    private final Provider userInteractorProvider;

    private final Provider mapperProvider;

    private final Provider solutionsInteractorProvider;

    /**
     * Parameter order follows the presenter constructor, not the field declaration order; create
     * and get both rely on that order.
     */
    public TicketSolutionsPresenterFactory(Provider userInteractorProvider,
                                           Provider solutionsInteractorProvider,
                                           Provider mapperProvider,
                                           Provider ticketIdProvider,
                                           Provider getTicketSolutionUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.ticketIdProvider = ticketIdProvider;
        this.getTicketSolutionUseCaseProvider = getTicketSolutionUseCaseProvider;
    }

    public static TicketSolutionsPresenterFactory create(Provider userInteractorProvider,
                                                         Provider solutionsInteractorProvider, Provider mapperProvider,
                                                         Provider ticketIdProvider,
                                                         Provider getTicketSolutionUseCaseProvider) {
        // Nothing is cached; the factory holds only the providers it was given.
        return new TicketSolutionsPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider, ticketIdProvider,
                getTicketSolutionUseCaseProvider);
    }

    public static TicketSolutionsPresenter newInstance(UserInteractor userInteractor,
                                                       SolutionsInteractor solutionsInteractor,
                                                       TicketSolutionMapper mapper,
                                                       String ticketIdString,
                                                       GetTicketSolutionUseCase getTicketSolutionUseCase) {
        // ticketIdString is passed through as text; the presenter parses it to a long each time it
        // loads or searches.
        return new TicketSolutionsPresenter(userInteractor, solutionsInteractor, mapper, ticketIdString, getTicketSolutionUseCase);
    }

    @Override
    public TicketSolutionsPresenter get() {
        // Every provider is read on each call, so a provider that returns new objects gives each
        // presenter its own dependencies.
        return newInstance((UserInteractor) userInteractorProvider.get(), (SolutionsInteractor) solutionsInteractorProvider.get(),
                (TicketSolutionMapper) mapperProvider.get(), (String) ticketIdProvider.get(),
                (GetTicketSolutionUseCase) getTicketSolutionUseCaseProvider.get());
    }
}
