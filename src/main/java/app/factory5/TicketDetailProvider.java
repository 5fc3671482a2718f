package app.factory5;

import app.ticket.presenter.TicketListPresenter;
import app.ui.TicketListView;

import al.a_2;
import pd.c_2;
import pd.e_2;

/**
 * Despite the class name, what it supplies is a TicketListView built by
 * detailDelegate.provideTicketListView.
 */
public final class TicketDetailProvider implements c_2 {
    private final ProviderFactory detailDelegate;

    private final a_2 ticketListPresenterProvider;

    public TicketDetailProvider(ProviderFactory detailDelegate, a_2 ticketListPresenterProvider) {
        this.detailDelegate = detailDelegate;
        this.ticketListPresenterProvider = ticketListPresenterProvider;
    }

    public static TicketDetailProvider create(ProviderFactory detailDelegate,
            a_2 ticketListPresenterProvider) {
        return new TicketDetailProvider(detailDelegate, ticketListPresenterProvider);
    }

    /**
     * channel is the TicketListPresenter resolved in get(). The delegate itself is passed as held.
     */
    public static TicketListView provide(ProviderFactory detailDelegate, TicketListPresenter channel) {
        return (TicketListView) e_2.c(detailDelegate.provideTicketListView(channel));
    }

    @Override
    public TicketListView get() {
        return provide(
                this.detailDelegate,
                (TicketListPresenter) this.ticketListPresenterProvider.get()
        );
    }
}
