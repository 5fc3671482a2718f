/*
 * Dagger factory for ValidateMergeTicketsPresenter. It holds providers for the user interactor,
 * the validation use case, the FsPirateLanguage string source, the TicketMergeItemMapper and the
 * list of TicketMerge2 tickets. Each get call resolves all five and passes them through
 * newInstance in the presenter constructor's order. The presenter sorts the ticket list in place
 * when it loads, so the list must be modifiable, and it is reordered for anyone else holding it.
 */
package app.ticket.presenter;

import language.FsPirateLanguage;

import app.ticket.mapper2.TicketMergeItemMapper;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.domain.usecase.actions.ValidateMergeTicketsUseCase;

import java.util.List;

import dagger.internal.Factory;

public final class ValidateMergeTicketsPresenterFactory implements Factory<ValidateMergeTicketsPresenter> {
    private final Provider<TicketMergeItemMapper> repositoryProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<FsPirateLanguage> resolverProvider;
    private final Provider<ValidateMergeTicketsUseCase> useCaseProvider;
    /**
     * A null list is accepted; the presenter then loads no tickets.
     */
    private final Provider<List<TicketMerge2>> ticketsProvider;

    public ValidateMergeTicketsPresenterFactory(
            Provider<UserInteractor> interactorProvider,
            Provider<ValidateMergeTicketsUseCase> useCaseProvider,
            Provider<FsPirateLanguage> resolverProvider,
            Provider<TicketMergeItemMapper> repositoryProvider,
            Provider<List<TicketMerge2>> ticketsProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.useCaseProvider = useCaseProvider;
        this.resolverProvider = resolverProvider;
        this.repositoryProvider = repositoryProvider;
        this.ticketsProvider = ticketsProvider;
    }

    public static ValidateMergeTicketsPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<ValidateMergeTicketsUseCase> useCaseProvider,
            Provider<FsPirateLanguage> resolverProvider,
            Provider<TicketMergeItemMapper> repositoryProvider,
            Provider<List<TicketMerge2>> ticketsProvider) {
        return new ValidateMergeTicketsPresenterFactory(interactorProvider, useCaseProvider, resolverProvider, repositoryProvider, ticketsProvider);
    }

    public static ValidateMergeTicketsPresenter newInstance(UserInteractor p0, ValidateMergeTicketsUseCase p1, FsPirateLanguage p2, TicketMergeItemMapper p3, List<TicketMerge2> p4) {
        return new ValidateMergeTicketsPresenter(p0, p1, p2, p3, p4);
    }

    @Override
    public ValidateMergeTicketsPresenter get() {
        // Builds a new presenter on each call; the presenter stores the ticket list exactly as the
        // provider returns it, without copying it.
        return newInstance(interactorProvider.get(), useCaseProvider.get(), resolverProvider.get(), repositoryProvider.get(), ticketsProvider.get());
    }
}
