package app.ticket.presenter;

import strings.FsPirateLanguage;

import app.ticket.mapper2.TicketMergeItemMapper;

import al.a_2;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.data.model.actions.TicketMerge2;
import talnero.features.ticket.domain.usecase.actions.ValidateMergeTicketsUseCase;

import java.util.List;

import pd.c_2;

/**
 * Creates a new ValidateMergeTicketsPresenter on every get(). The ticket list from ticketsProvider
 * gets sorted in place later by that presenter.
 */
public final class ValidateMergeTicketsPresenterFactory implements c_2<ValidateMergeTicketsPresenter> {
    private final a_2<TicketMergeItemMapper> repositoryProvider;
    private final a_2<UserInteractor> interactorProvider;
    private final a_2<FsPirateLanguage> resolverProvider;
    private final a_2<ValidateMergeTicketsUseCase> useCaseProvider;
    private final a_2<List<TicketMerge2>> ticketsProvider;

    public ValidateMergeTicketsPresenterFactory(
            a_2<UserInteractor> interactorProvider,
            a_2<ValidateMergeTicketsUseCase> useCaseProvider,
            a_2<FsPirateLanguage> resolverProvider,
            a_2<TicketMergeItemMapper> repositoryProvider,
            a_2<List<TicketMerge2>> ticketsProvider
    ) {
        this.interactorProvider = interactorProvider;
        this.useCaseProvider = useCaseProvider;
        this.resolverProvider = resolverProvider;
        this.repositoryProvider = repositoryProvider;
        this.ticketsProvider = ticketsProvider;
    }

    public static ValidateMergeTicketsPresenterFactory create(
            a_2<UserInteractor> interactorProvider,
            a_2<ValidateMergeTicketsUseCase> useCaseProvider,
            a_2<FsPirateLanguage> resolverProvider,
            a_2<TicketMergeItemMapper> repositoryProvider,
            a_2<List<TicketMerge2>> ticketsProvider) {
        return new ValidateMergeTicketsPresenterFactory(interactorProvider, useCaseProvider, resolverProvider, repositoryProvider, ticketsProvider);
    }

    /**
     * Argument order must match the ValidateMergeTicketsPresenter constructor.
     */
    public static ValidateMergeTicketsPresenter newInstance(UserInteractor p0, ValidateMergeTicketsUseCase p1, FsPirateLanguage p2, TicketMergeItemMapper p3, List<TicketMerge2> p4) {
        return new ValidateMergeTicketsPresenter(p0, p1, p2, p3, p4);
    }

    @Override
    public ValidateMergeTicketsPresenter get() {
        return newInstance(interactorProvider.get(), useCaseProvider.get(), resolverProvider.get(), repositoryProvider.get(), ticketsProvider.get());
    }
}
