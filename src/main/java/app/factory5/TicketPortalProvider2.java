package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import talnero.libraries.common.business.data.model.Portal;

import al.a_2;
import pd.c_2;
import pd.e_2;

/**
 * The delegate is held directly. Only the TicketInteractor source is resolved on each get() call.
 */
public final class TicketPortalProvider2 implements c_2 {
    private final ProviderFactory portalDelegate;

    private final a_2 ticketInteractorProvider;

    public TicketPortalProvider2(ProviderFactory portalDelegate,
            a_2 ticketInteractorProvider) {
        this.portalDelegate = portalDelegate;
        this.ticketInteractorProvider = ticketInteractorProvider;
    }

    public static TicketPortalProvider2 create(ProviderFactory portalDelegate,
            a_2 ticketInteractorProvider) {
        return new TicketPortalProvider2(portalDelegate, ticketInteractorProvider);
    }

    /**
     * The result of portalDelegate.providePortal passes through e_2.c and is cast to Portal.
     */
    public static Portal provide(ProviderFactory portalDelegate, TicketInteractor ticketInteractor) {
        return (Portal) e_2.c(portalDelegate.providePortal(ticketInteractor));
    }

    @Override
    public Portal get() {
        return provide(
                this.portalDelegate,
                (TicketInteractor) this.ticketInteractorProvider.get()
        );
    }
}
