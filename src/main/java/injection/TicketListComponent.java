/*
 * Injects TicketListFragment from a module Option, a home-list boolean, a ModuleType2 and a
 * TicketListFactory, all supplied by the caller to create.
 */
package injection;

import account.ModuleType2;

import account.Option;

import app.factory5.TicketListFactory;

import com.talnero.helpdesk.ui.user.ticket.fragment.TicketListFragment;

public interface TicketListComponent {

    void inject(TicketListFragment ticketListFragment);

    interface Builder {
        TicketListComponent create(Option moduleOption, boolean isFromHomeTicketList, ModuleType2 moduleType, TicketListFactory ticketListFactory);
    }
}
