/*
 * Static setters fill the package-private eventBus7 and presenter fields of
 * TicketMergeConfirmationActivity. Both must be set before onCreate calls attachView and
 * setUpAdapter.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.ConfirmationView;

import org.greenrobot.eventbus.EventBus;

public abstract class TicketMergeConfirmationActivityInjector {

    public static void injectEventBus(TicketMergeConfirmationActivity target, EventBus eventBus) {
        target.eventBus7 = eventBus;
    }

    public static void injectPresenter(TicketMergeConfirmationActivity target, ConfirmationView presenter) {
        target.presenter = presenter;
    }

}
