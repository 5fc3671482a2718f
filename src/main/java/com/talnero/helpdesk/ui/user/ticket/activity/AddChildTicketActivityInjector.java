/*
 * Assigns a ReplyComposerView into the package-private presenter field of an
 * AddChildTicketActivity.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ui.ReplyComposerView;

public abstract class AddChildTicketActivityInjector {
    public static void injectPresenter(AddChildTicketActivity target, ReplyComposerView presenter) {
        target.presenter = presenter;
    }
}
