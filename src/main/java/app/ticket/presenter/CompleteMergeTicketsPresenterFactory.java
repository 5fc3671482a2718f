/*
 * Supplies MergeTicketsPresenter instances for Dagger from seven providers: a user interactor, a
 * Context, a ticket interactor, the CompleteMergeTicketsUseCase, an AnalyticsTracker, a single
 * TicketMergeItemViewModel and a raw List. create and the constructor only store the providers.
 * Each get call resolves every provider once and passes the values through newInstance in the
 * presenter constructor's order.
 */
package app.ticket.presenter;

import app.analytics2.AnalyticsTracker;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.ticket.domain.usecase.actions.CompleteMergeTicketsUseCase;

import java.util.List;

import dagger.internal.Factory;

import ticket.viewmodel.TicketMergeItemViewModel;

public final class CompleteMergeTicketsPresenterFactory implements Factory<MergeTicketsPresenter> {
    private final Provider<Context> contextProvider;
    /**
     * The List is raw, so no element type is checked here; the presenter receives whatever the
     * bound provider yields.
     */
    private final Provider<List> listProvider;
    /**
     * Supplies one TicketMergeItemViewModel, which becomes the sixth presenter argument.
     */
    private final Provider<TicketMergeItemViewModel> repositoryProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<TicketInteractor> ticketInteractorProvider;
    private final Provider<CompleteMergeTicketsUseCase> cmtucProvider;
    /**
     * Supplies the AnalyticsTracker, which is passed as the fifth presenter argument.
     */
    private final Provider<AnalyticsTracker> mergeSourceProvider;

    public CompleteMergeTicketsPresenterFactory(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<TicketInteractor> ticketInteractorProvider,
            Provider<CompleteMergeTicketsUseCase> cmtucProvider,
            Provider<AnalyticsTracker> mergeSourceProvider,
            Provider<TicketMergeItemViewModel> repositoryProvider,
            Provider<List> listProvider) {
        this.interactorProvider = interactorProvider;
        this.contextProvider = contextProvider;
        this.ticketInteractorProvider= ticketInteractorProvider;
        this.cmtucProvider = cmtucProvider;
        this.mergeSourceProvider = mergeSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.listProvider = listProvider;
    }

    public static CompleteMergeTicketsPresenterFactory create(
            Provider<UserInteractor> interactorProvider,
            Provider<Context> contextProvider,
            Provider<TicketInteractor> ticketInteractorProvider,
            Provider<CompleteMergeTicketsUseCase> cmtucProvider,
            Provider<AnalyticsTracker> mergeSourceProvider,
            Provider<TicketMergeItemViewModel> repositoryProvider,
            Provider<List> listProvider) {
        return new CompleteMergeTicketsPresenterFactory(interactorProvider, contextProvider, ticketInteractorProvider, cmtucProvider, mergeSourceProvider, repositoryProvider, listProvider);
    }

    /**
     * Positional: p4 is the tracker, p5 the view model and p6 the list, matching the constructor
     * call below.
     */
    public static MergeTicketsPresenter newInstance(UserInteractor p0, Context p1, TicketInteractor p2, CompleteMergeTicketsUseCase p3, AnalyticsTracker p4, TicketMergeItemViewModel p5, List p6) {
        return new MergeTicketsPresenter(p0, p1, p2, p3, p4, p5, p6);
    }

    @Override
    public MergeTicketsPresenter get() {
        // Builds a new presenter on each call, resolving all seven providers in constructor order.
        return newInstance(interactorProvider.get(), contextProvider.get(), ticketInteractorProvider.get(), cmtucProvider.get(), mergeSourceProvider.get(), repositoryProvider.get(), listProvider.get());
    }
}
