/*
 * Declares the presenter calls for a login navigation screen: loading state, routing to home or a
 * workspace selector, messages and alerts, and account lists. The interface holds signatures only.
 */
package app.login.contract;

import app.form.FormFieldViewModel;
import app.args.UserItem;
import app.templates.FormTemplateItemViewModel;
import change.ChangePlanningViewModel;
import app.presenter.Presenter;

import talnero.libraries.common.business.data.model.AdditionalAction;

import java.util.List;
import java.util.Map;

public interface LoginNavigationView extends Presenter {
    void showLoading();

    void hideLoader();

    void navigateToHome(FormFieldViewModel userDetail);

    void showWorkspaceSelector(ChangePlanningViewModel error);

    void showInvalidCredentials();

    void clearInput();

    void showMessage(FormTemplateItemViewModel message);

    String getSsoLoginUrl();

    void finishView();

    void dismissDialog();

    void showAlert(UserItem accountItem);

    /**
     * Takes a map of section keys to UserItem lists plus a flat UserItem list; showAccountList
     * takes the same shape.
     */
    void updateAccounts(Map<String, List<UserItem>> accounts, List<UserItem> userList);

    void showAccountList(Map<String, List<UserItem>> sections, List<UserItem> userList);

    /**
     * Turns accounts keyed by string into a list of UserItem.
     */
    List<UserItem> buildAccountItems(Map<String, UserItem> accounts);

    void showAdditionalAction(AdditionalAction userList);
}
