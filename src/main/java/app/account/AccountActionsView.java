/*
 * Account view that can also show a to-do notification as an action.
 */
package app.account;

import app.notification.TodoNotificationViewModel;
import app.presenter.AccountView;

public interface AccountActionsView extends AccountView {
    void showAction(TodoNotificationViewModel todoNotificationViewModel);
}
