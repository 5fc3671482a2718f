package app.ticket.detail;

import app.presenter.AccountView;

import menu.ResponseUtil;

/**
 * The ticket detail screen as its right-hand menu presenter drives it: the menu items come to it as
 * tabs, and it reloads when an account switch asked for by a notification is skipped.
 */
public interface TicketDetailHost extends AccountView, ResponseUtil {

    void reload();
}
