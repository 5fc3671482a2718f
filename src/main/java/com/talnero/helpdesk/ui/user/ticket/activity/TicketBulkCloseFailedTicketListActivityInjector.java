/*
 * Static setters write a presenter and a TicketListAdapter straight into the package-private
 * presenter and adapter fields of a TicketBulkCloseFailedTicketListActivity.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.ItemsView;

import app.ticket.adapter.TicketListAdapter;

public abstract class TicketBulkCloseFailedTicketListActivityInjector {

    public static void injectPresenter(TicketBulkCloseFailedTicketListActivity target, ItemsView presenter) {
        target.presenter = presenter;
    }

    public static void injectDataSource(TicketBulkCloseFailedTicketListActivity target, TicketListAdapter ticketListAdapter) {
        target.adapter = ticketListAdapter;
    }
}
