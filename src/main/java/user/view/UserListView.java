/*
 * Display callbacks for an untyped list of recent users, an empty state and a refresh indicator.
 */
package user.view;

import java.util.List;

import app.presenter.AccountView;

public interface UserListView extends AccountView {

    void showUsers(List recentUsers);

    void showEmpty();

    void showRefresh();
}
