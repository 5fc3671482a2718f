package app.solutions.presenter;

import al.a_2;

import com.talnero.helpdesk.domain.solutions.interactor.SolutionsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.GetTicketSolutionUseCase;

import app.mapper.TicketSolutionMapper;

import pd.c_2;

/**
 * Each get builds a new TicketSolutionsPresenter, reading all five providers at that moment rather
 * than at construction.
 */
public final class TicketSolutionsPresenterFactory implements c_2 {
    private final a_2 ticketIdProvider;

    private final a_2 getTicketSolutionUseCaseProvider;

    private final a_2 userInteractorProvider;

    private final a_2 mapperProvider;

    private final a_2 solutionsInteractorProvider;

    /**
     * Parameters run in the presenter constructor's order (user, solutions, mapper, ticket id, use
     * case), not the field order; create must keep the same order.
     */
    public TicketSolutionsPresenterFactory(a_2 userInteractorProvider,
                                           a_2 solutionsInteractorProvider,
                                           a_2 mapperProvider,
                                           a_2 ticketIdProvider,
                                           a_2 getTicketSolutionUseCaseProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.solutionsInteractorProvider = solutionsInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.ticketIdProvider = ticketIdProvider;
        this.getTicketSolutionUseCaseProvider = getTicketSolutionUseCaseProvider;
    }

    public static TicketSolutionsPresenterFactory create(a_2 userInteractorProvider,
                                                         a_2 solutionsInteractorProvider, a_2 mapperProvider,
                                                         a_2 ticketIdProvider,
                                                         a_2 getTicketSolutionUseCaseProvider) {
        return new TicketSolutionsPresenterFactory(userInteractorProvider, solutionsInteractorProvider, mapperProvider, ticketIdProvider,
                getTicketSolutionUseCaseProvider);
    }

    /**
     * Builds the presenter directly from values; the ticket id stays a string until
     * loadTicketSolutions parses it.
     */
    public static TicketSolutionsPresenter newInstance(UserInteractor userInteractor,
                                                       SolutionsInteractor solutionsInteractor,
                                                       TicketSolutionMapper mapper,
                                                       String ticketIdString,
                                                       GetTicketSolutionUseCase getTicketSolutionUseCase) {
        return new TicketSolutionsPresenter(userInteractor, solutionsInteractor, mapper, ticketIdString, getTicketSolutionUseCase);
    }

    @Override
    public TicketSolutionsPresenter get() {
        // Each provider value is cast to its expected type, so a provider of the wrong type fails
        // here with ClassCastException.
        return newInstance((UserInteractor) userInteractorProvider.get(), (SolutionsInteractor) solutionsInteractorProvider.get(),
                (TicketSolutionMapper) mapperProvider.get(), (String) ticketIdProvider.get(),
                (GetTicketSolutionUseCase) getTicketSolutionUseCaseProvider.get());
    }
}
