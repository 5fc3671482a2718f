/*
 * Runs the screen that lists the user's accounts: it loads the stored accounts, keeps those with a
 * valid email, converts each one through the domain mapper and hands the list to the view; it also
 * switches to, removes and adds accounts. Each public action reads the inherited view first and
 * stops if it is null. It then calls showEmpty before any async work and adds the subscription to
 * the inherited disposables. Every success and error callback calls showRefresh on the view.
 * Accounts without userEntityPk skip the async call altogether.
 */
package app.accountsettings.presenter

import account.UserAccountViewModel
import accounts.ManageAccountsPresenter
import android.content.Context
import app.analytics2.AnalyticsTracker
import app.core.UserSessionHandler
import app.mapping5.UserDomainMapper
import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import user.view.UserListView
import app.text.StringUtils

/**
 * userInteractor is handed to the base presenter, and the methods below read it back from there.
 */
class MultiAccountPresenter(
    userInteractor: UserInteractor,
    private val userManager: UserSessionHandler,
    private val context: Context,
    private val converter: UserDomainMapper,
    private val analytics: AnalyticsTracker,
) : BaseAccountPresenter<UserListView>(userInteractor), ManageAccountsPresenter {
    /**
     * Success path of loadAccounts; the list has already been filtered and mapped.
     */
    private fun onAccountsLoaded(accounts: List<UserAccountViewModel>) {
        view.run {
            showRefresh()
            showUsers(accounts)
        }
    }

    /**
     * Error path of loadAccounts; the view gets only showRefresh and no error details.
     */
    private fun onAccountsLoadError(ex: Throwable) {
        hideProgressOnLoadError(ex)
    }

    /**
     * Used after logout succeeds and also directly for accounts without userEntityPk; it gets
     * domainEntityPk, not userEntityPk.
     */
    private fun onAccountRemoved(accountId: Long, isCurrentUser: Boolean) {
        view.run {
            showRefresh()
            showUnreadState(accountId, isCurrentUser)
        }
    }

    /**
     * Error path of the logout started in removeAccount.
     */
    private fun onLogoutError(ex: Throwable) {
        hideProgressOnLogoutError()
    }

    /**
     * Completion of switchUserCompletable; it only forwards to invokeAccountSwitch.
     */
    private fun onRefreshComplete() {
        invokeAccountSwitch()
    }

    private fun onSwitchAccountError(ex: Throwable) {
        hideProgressOnError()
    }

    private fun hideProgressOnError() {
        view.showRefresh()
    }

    private fun hideProgressOnLoadError(ex: Throwable) {
        view.showRefresh()
    }

    /**
     * Lets the view react once the session handler has finished the switch.
     */
    private fun invokeAccountSwitch() {
        view.run {
            showRefresh()
            onAccountSwitched()
        }
    }

    private fun hideProgressOnLogoutError() {
        view.showRefresh()
    }

    /**
     * A null view or the current account returns without touching the view.
     */
    override fun switchAccount(account: UserAccountViewModel) {
        // The current user's account is not switched to.
        val view: UserListView? = view
        if (view == null || account.isCurrentUser) {
            return
        }

        view.showEmpty()
        // Accounts without userEntityPk are not switched; instead the view shows a notification
        // with the account's domain and email.
        if (account.userEntityPk != null) {
            val disposable =
                userManager.switchUserCompletable(account.userEntityPk!!)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe(
                        ::onRefreshComplete,
                        ::onSwitchAccountError,
                    )
            disposables.add(disposable)
        } else {
            view.showAccountNotification(account.displayDomain, account.email)
        }
    }

    override fun removeAccount(account: UserAccountViewModel) {
        val view: UserListView? = view
        if (view == null) {
            return
        }

        view.showEmpty()
        // Recorded before the userEntityPk check, so both branches log it.
        analytics.setScreenName("Multiaccount - Remove Account Tapped")
        // Without userEntityPk there is nothing to log out, and the account is reported removed at
        // once.
        if (account.userEntityPk != null) {
            val disposable =
                userInteractor.logoutUser(account.userEntityPk!!)
                    .compose(Schedulers.observableSchedulers())
                    .subscribe({ onAccountRemoved(account.domainEntityPk, account.isCurrentUser) }, ::onLogoutError)
            disposables.add(disposable)
        } else {
            onAccountRemoved(account.domainEntityPk, account.isCurrentUser)
        }
    }

    override fun addAccount() {
        val view: UserListView? = view
        view?.let {
            analytics.setScreenName("Multiaccount - Add Account Tapped")
            // Same view call as switchAccount's fallback, but with null domain and email.
            it.showAccountNotification(null, null)
        }
    }

    override fun loadAccounts() {
        val view: UserListView? = view
        if (view == null) {
            return
        }

        view.showEmpty()
        // The single account list is split into items, filtered, mapped one by one and collected
        // back. For example, 3 stored accounts with one invalid email yield a list of 2.
        // flatMapSingle can emit in completion order, so the result may differ from stored order.
        val disposable =
            userInteractor.getAllUserAccounts()
                .toObservable()
                .flatMapIterable {
                    it
                }
                .filter {
                    StringUtils.isValidEmail(it.domain.userEmail)
                }
                .flatMapSingle {
                    converter.toSingle(it)
                }
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(::onAccountsLoaded, ::onAccountsLoadError)
        disposables.add(disposable)
    }
}
