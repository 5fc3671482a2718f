/*
 * Static setters that store a SettingsView presenter and a TicketListAdapter in a
 * TicketSearchFragment; both must be set before onCreateView, which configures the adapter and
 * attaches the presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ticket.adapter.TicketListAdapter;

import app.ui.SettingsView;

public abstract class TicketSearchFragmentInjector {

    public static void injectPresenter(
            TicketSearchFragment instance,
            SettingsView presenter
    ) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(TicketSearchFragment instance, TicketListAdapter adapter) {
        instance.adapter = adapter;
    }
}
