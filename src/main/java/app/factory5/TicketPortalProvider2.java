/*
 * Supplies a Portal by passing a TicketInteractor, resolved from its source on every get(), to the
 * providePortal method of a ProviderFactory stored as a plain reference.
 */
package app.factory5;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;

import talnero.libraries.common.business.data.model.Portal;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketPortalProvider2 implements Factory {
    /**
     * Held directly rather than behind a Provider, so the same delegate object serves every get()
     * call and is never itself resolved.
     */
    private final ProviderFactory portalDelegate;

    private final Provider ticketInteractorProvider;

    public TicketPortalProvider2(ProviderFactory portalDelegate,
            Provider ticketInteractorProvider) {
        this.portalDelegate = portalDelegate;
        this.ticketInteractorProvider = ticketInteractorProvider;
    }

    public static TicketPortalProvider2 create(ProviderFactory portalDelegate,
            Provider ticketInteractorProvider) {
        return new TicketPortalProvider2(portalDelegate, ticketInteractorProvider);
    }

    /**
     * The result of portalDelegate.providePortal passes through Preconditions.checkNotNullFromProvides and is cast to Portal.
     */
    public static Portal provide(ProviderFactory portalDelegate, TicketInteractor ticketInteractor) {
        return (Portal) Preconditions.checkNotNullFromProvides(portalDelegate.providePortal(ticketInteractor));
    }

    @Override
    public Portal get() {
        // A source that yields an object the TicketInteractor cast does not accept fails here with
        // ClassCastException, before providePortal runs.
        return provide(
                this.portalDelegate,
                (TicketInteractor) this.ticketInteractorProvider.get()
        );
    }
}
