/*
 * Stores a supplied AttachmentView in TicketMergeSearchFragment's presenter field, which the
 * fragment uses for all of its user actions.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import app.ui.AttachmentView;

public abstract class TicketMergeSearchFragmentInjector {

    public static void injectPresenter(
            TicketMergeSearchFragment instance,
            AttachmentView presenter
    ) {
        instance.presenter = presenter;
    }
}
