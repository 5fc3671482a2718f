/*
 * Declares a Presenter sub-contract with three signup calls: progress, navigation with a list view
 * model, and a message.
 */
package app.login.contract;

import app.presenter.Presenter;
import change.ChangeListViewModel;

public interface SignupView extends Presenter {
    void showSignupProgress();

    void showSignupNavigation(ChangeListViewModel userData);

    void showSignupMessage(String message);
}
