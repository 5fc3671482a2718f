/*
 * Produces a TicketListView by resolving a TicketListPresenter from its stored source and passing
 * it to the provideTicketListView method of a ProviderFactory held directly, so every get() reuses
 * the same delegate but resolves the presenter afresh.
 */
package app.factory5;

import app.ticket.presenter.TicketListPresenter;
import app.ui.TicketListView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketDetailProvider implements Factory {
    private final ProviderFactory detailDelegate;

    private final Provider ticketListPresenterProvider;

    public TicketDetailProvider(ProviderFactory detailDelegate, Provider ticketListPresenterProvider) {
        this.detailDelegate = detailDelegate;
        this.ticketListPresenterProvider = ticketListPresenterProvider;
    }

    public static TicketDetailProvider create(ProviderFactory detailDelegate,
            Provider ticketListPresenterProvider) {
        return new TicketDetailProvider(detailDelegate, ticketListPresenterProvider);
    }

    /**
     * The presenter parameter is named channel; a null view from the delegate becomes a
     * NullPointerException in checkNotNullFromProvides.
     */
    public static TicketListView provide(ProviderFactory detailDelegate, TicketListPresenter channel) {
        return (TicketListView) Preconditions.checkNotNullFromProvides(detailDelegate.provideTicketListView(channel));
    }

    @Override
    public TicketListView get() {
        return provide(
                this.detailDelegate,
                (TicketListPresenter) this.ticketListPresenterProvider.get()
        );
    }
}
