/*
 * Static setters fill the package-private eventBus8 and presenter fields of TicketWatcherActivity.
 * Both must be set before onCreate builds the adapter and attaches the presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.TicketFieldView;

import org.greenrobot.eventbus.EventBus;

public abstract class TicketWatcherActivityInjector {

    public static void injectEventBus(TicketWatcherActivity target, EventBus eventBus) {
        target.eventBus8 = eventBus;
    }

    public static void injectPresenter(TicketWatcherActivity target, TicketFieldView presenter) {
        target.presenter = presenter;
    }

}
