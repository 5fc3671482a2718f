package contract;

import account.SwitchAction;
import account.UserAccountViewModel;
import app.presenter.Presenter;

/**
 * The accounts sheet's presenter: lists the saved accounts, switches to one, adds one, and
 * switches the signed-in occasional agent between the agent and requester portals.
 */
public interface AccountSwitchContract extends Presenter {
    void loadAccounts();

    void onAccountSelected(UserAccountViewModel userAccountViewModel);

    void onAddAccountTapped();

    void onButtonClicked(SwitchAction buttonClicked);

    void switchToAgent();
}
