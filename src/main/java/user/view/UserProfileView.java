package user.view;

import talnero.libraries.user.data.model.user.User;

import java.util.List;

import app.presenter.AccountView;

/**
 * openUserTypeScreen passes a User.UserType. showUsers takes an untyped List.
 */
public interface UserProfileView extends AccountView {

    void hideProgress();

    void showProgress();

    void showUsers(List users);

    void showViewer();

    void showEditor();

    void dismissSheet();

    void openUserTypeScreen(User.UserType type);
}
