/*
 * Static setters write an ItemDetailView presenter and a SettingsInteractor into the
 * package-private fields of a TicketBulkMoveFailedTicketListActivity. Each setter touches exactly
 * one field, so they can be called in either order.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.ItemDetailView;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;

public abstract class TicketBulkMoveFailedTicketListActivityInjector {

    public static void injectPresenter(TicketBulkMoveFailedTicketListActivity target, ItemDetailView presenter) {
        target.presenter = presenter;
    }

    public static void injectSettingsInteractor(TicketBulkMoveFailedTicketListActivity target, SettingsInteractor settingsInteractor) {
        target.settingsInteractor = settingsInteractor;
    }
}
