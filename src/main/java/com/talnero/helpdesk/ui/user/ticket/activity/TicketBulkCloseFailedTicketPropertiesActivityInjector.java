/*
 * Writes a TicketView into the package-private presenter field of a
 * TicketBulkCloseFailedTicketPropertiesActivity.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.TicketView;

public abstract class TicketBulkCloseFailedTicketPropertiesActivityInjector {

    public static void injectPresenter(TicketBulkCloseFailedTicketPropertiesActivity target, TicketView presenter) {
        target.presenter = presenter;
    }
}
