package accounts

import account.UserAccountViewModel
import app.presenter.Presenter

/**
 * The saved-accounts screen: list the accounts, switch to one, remove one, or add another.
 */
interface ManageAccountsPresenter : Presenter {
    fun loadAccounts()

    fun switchAccount(account: UserAccountViewModel)

    fun removeAccount(account: UserAccountViewModel)

    fun addAccount()
}
