/*
 * Contract a presenter uses to drive a ticket actions screen: priority and identifier display,
 * loading, menu visibility and refresh, messages, dialog dismissal, tab selection, keyboard and
 * closing.
 */
package ticket.view;

import app.presenter.LoadingErrorView;

public interface TicketActionsView extends LoadingErrorView {
    void showPriority(int priorityRes);

    void showLoading();

    void hideLoading();

    void showIdentifier(String identifier);

    void setMenuVisible(boolean show);

    void showMessage(String message);

    void dismissDialog();

    void refreshMenu();

    void selectTab(int index);

    void finishScreen();

    void hideKeyboard();
}
