/*
 * View contract whose one addition to LoadingErrorView is a status refresh.
 */
package ticket.view;

import app.presenter.LoadingErrorView;

public interface TicketStatusView extends LoadingErrorView {
    void refreshStatus();
}
