package app.ticket.detail;

import app.presenter.AccountView;
import app.ui.TicketFormView;

import menu.ResponseUtil;
import ticket.viewmodel.TicketDetailViewModel;

/**
 * The ticket detail screen as its right-hand menu presenter drives it: the menu items come to it as
 * tabs, and it reloads when an account switch asked for by a notification is skipped. The overview
 * hands it the loaded ticket, with the overview's presenter for the ticket's rules.
 */
public interface TicketDetailHost extends AccountView, ResponseUtil {

    void reload();

    void showTicket(TicketDetailViewModel ticketDetailViewModel, TicketFormView overview);
}
