/*
 * View contract for showing a ticket's subject and description, hiding an empty state, toasts and
 * progress visibility.
 */
package ticket.view;

import app.presenter.LoadingErrorView;

public interface TicketFieldsView extends LoadingErrorView {
    void showSubject(String subject);

    void showDescription(String description);

    void hideEmptyState();

    void showToast(String message);

    void showProgress();

    void hideProgress();
}
