package app.ticket.presenter;

import al.a_2;

import app.ticket.mapper.TicketDetailMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.AssociateChildTicketsUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetSearchedRelatedTicketsUseCase;

import pd.c_2;

/**
 * Provider-backed factory. Each get() builds a fresh RelatedTicketsPresenter2 from the values the
 * providers give at that moment.
 */
public final class RelatedTicketsPresenterFactory2 implements c_2 {

    private final a_2 userInteractorProvider;
    private final a_2 ticketIdProvider;
    private final a_2 getSearchedRelatedTicketsUseCaseProvider;
    /**
     * This provider must supply a TicketDetailMapper, despite the field name.
     */
    private final a_2 getTicketDetailsUseCaseProvider;
    private final a_2 associateChildTicketsUseCaseProvider;

    public RelatedTicketsPresenterFactory2(
            a_2 userInteractorProvider,
            a_2 ticketIdProvider,
            a_2 getSearchedRelatedTicketsUseCaseProvider,
            a_2 getTicketDetailsUseCaseProvider,
            a_2 associateChildTicketsUseCaseProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.ticketIdProvider = ticketIdProvider;
        this.getSearchedRelatedTicketsUseCaseProvider = getSearchedRelatedTicketsUseCaseProvider;
        this.getTicketDetailsUseCaseProvider = getTicketDetailsUseCaseProvider;
        this.associateChildTicketsUseCaseProvider = associateChildTicketsUseCaseProvider;
    }

    public static RelatedTicketsPresenterFactory2 newInstance(
            a_2 userInteractorProvider,
            a_2 ticketIdProvider,
            a_2 getSearchedRelatedTicketsUseCaseProvider,
            a_2 getTicketDetailsUseCaseProvider,
            a_2 associateChildTicketsUseCaseProvider
    ) {
        return new RelatedTicketsPresenterFactory2(
                userInteractorProvider,
                ticketIdProvider,
                getSearchedRelatedTicketsUseCaseProvider,
                getTicketDetailsUseCaseProvider,
                associateChildTicketsUseCaseProvider
        );
    }

    public static RelatedTicketsPresenter2 createRelatedTicketsPresenter(
            UserInteractor userInteractor,
            String ticketId,
            GetSearchedRelatedTicketsUseCase getSearchedRelatedTicketsUseCase,
            TicketDetailMapper getTicketDetailsUseCase,
            AssociateChildTicketsUseCase associateChildTicketsUseCase
    ) {
        // Static, so a presenter can be built directly from values without any providers.
        return new RelatedTicketsPresenter2(userInteractor, ticketId, getSearchedRelatedTicketsUseCase, getTicketDetailsUseCase, associateChildTicketsUseCase);
    }

    @Override
    public RelatedTicketsPresenter2 get() {
        // Argument order must match the constructor. Each cast throws ClassCastException if a
        // provider yields another type. ticketId must be numeric text, because the presenter
        // parses it as a long for both search and association.
        return createRelatedTicketsPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (String) ticketIdProvider.get(),
                (GetSearchedRelatedTicketsUseCase) getSearchedRelatedTicketsUseCaseProvider.get(),
                (TicketDetailMapper) getTicketDetailsUseCaseProvider.get(),
                (AssociateChildTicketsUseCase) associateChildTicketsUseCaseProvider.get()
        );
    }
}
