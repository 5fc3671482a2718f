/*
 * Dagger factory that builds a RelatedTicketsPresenter2 from five providers. On every call, get()
 * asks each provider for a value and casts it to its expected type. It then passes the values to
 * createRelatedTicketsPresenter, so each call yields a new presenter. newInstance and
 * createRelatedTicketsPresenter let callers build the factory or the presenter without going
 * through get().
 */
package app.ticket.presenter;

import javax.inject.Provider;

import app.ticket.mapper.TicketDetailMapper;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.AssociateChildTicketsUseCase;
import talnero.features.ticket.domain.usecase.relatedtickets.GetSearchedRelatedTicketsUseCase;

import dagger.internal.Factory;

public final class RelatedTicketsPresenterFactory2 implements Factory {

    /**
     * Raw Provider fields whose element types are fixed only by the casts in get(), so a provider
     * returning another type fails there with ClassCastException.
     */
    private final Provider userInteractorProvider;
    /**
     * Supplies the parent ticket id string, which must be numeric because the presenter parses it
     * with Long.parseLong.
     */
    private final Provider ticketIdProvider;
    private final Provider getSearchedRelatedTicketsUseCaseProvider;
    private final Provider getTicketDetailsUseCaseProvider;
    private final Provider associateChildTicketsUseCaseProvider;

    public RelatedTicketsPresenterFactory2(
            Provider userInteractorProvider,
            Provider ticketIdProvider,
            Provider getSearchedRelatedTicketsUseCaseProvider,
            Provider getTicketDetailsUseCaseProvider,
            Provider associateChildTicketsUseCaseProvider
    ) {
        this.userInteractorProvider = userInteractorProvider;
        this.ticketIdProvider = ticketIdProvider;
        this.getSearchedRelatedTicketsUseCaseProvider = getSearchedRelatedTicketsUseCaseProvider;
        this.getTicketDetailsUseCaseProvider = getTicketDetailsUseCaseProvider;
        this.associateChildTicketsUseCaseProvider = associateChildTicketsUseCaseProvider;
    }

    public static RelatedTicketsPresenterFactory2 newInstance(
            Provider userInteractorProvider,
            Provider ticketIdProvider,
            Provider getSearchedRelatedTicketsUseCaseProvider,
            Provider getTicketDetailsUseCaseProvider,
            Provider associateChildTicketsUseCaseProvider
    ) {
        return new RelatedTicketsPresenterFactory2(
                userInteractorProvider,
                ticketIdProvider,
                getSearchedRelatedTicketsUseCaseProvider,
                getTicketDetailsUseCaseProvider,
                associateChildTicketsUseCaseProvider
        );
    }

    /**
     * Argument order matches the presenter constructor, with the detail mapper passed in the
     * getTicketDetailsUseCase slot.
     */
    public static RelatedTicketsPresenter2 createRelatedTicketsPresenter(
            UserInteractor userInteractor,
            String ticketId,
            GetSearchedRelatedTicketsUseCase getSearchedRelatedTicketsUseCase,
            TicketDetailMapper getTicketDetailsUseCase,
            AssociateChildTicketsUseCase associateChildTicketsUseCase
    ) {
        return new RelatedTicketsPresenter2(userInteractor, ticketId, getSearchedRelatedTicketsUseCase, getTicketDetailsUseCase, associateChildTicketsUseCase);
    }

    @Override
    public RelatedTicketsPresenter2 get() {
        // Reads one value from each provider, in constructor order, on every call rather than
        // reusing earlier values.
        return createRelatedTicketsPresenter(
                (UserInteractor) userInteractorProvider.get(),
                (String) ticketIdProvider.get(),
                (GetSearchedRelatedTicketsUseCase) getSearchedRelatedTicketsUseCaseProvider.get(),
                (TicketDetailMapper) getTicketDetailsUseCaseProvider.get(),
                (AssociateChildTicketsUseCase) associateChildTicketsUseCaseProvider.get()
        );
    }
}
