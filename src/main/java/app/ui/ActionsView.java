/*
 * Presenter contract for a ticket detail screen. It combines state queries (editable, enabled,
 * progress visible, label), display calls for done, empty state, dialogs and messages, and an
 * activity-result hook that takes a TicketDetailHost.
 */
package app.ui;

import app.presenter.Presenter;

import android.content.Intent;

import app.ticket.detail.TicketDetailHost;

import ticket.viewmodel.TicketDetailViewModel;

public interface ActionsView extends Presenter {

    boolean isEditable();

    boolean isEnabled();

    void showDone();

    String getLabel();

    void showEmptyState();

    void showDialog(TicketDetailViewModel item);

    boolean isProgressVisible();

    boolean showMessage(String item);

    boolean onActivityResult(TicketDetailHost callback, String method, Intent data);

}
