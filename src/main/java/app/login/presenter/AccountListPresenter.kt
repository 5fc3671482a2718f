/*
 * Lists the stored user accounts and reacts when one is picked, driving the inherited view as a
 * TicketWatchersView. showEmpty loads all accounts and drops those whose domain userEmail fails
 * StringUtils.isNotEmpty. It converts each remaining one through UserDomainMapper and passes the
 * collected list to showAccountList, or passes the error to showAccountsError. showItem either
 * switches to the picked account's user or opens the field dialog, prefilled with its domain and
 * email or left empty. Each Rx subscription is added to disposables.
 */
package app.login.presenter

import account.UserAccountViewModel
import android.content.Context
import app.core.UserSessionHandler
import app.mapping5.UserDomainMapper
import app.presenter.DefaultPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.text.StringUtils
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor
import io.reactivex.Single
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import ticket.view.TicketWatchersView
import ui.contract.ItemDetailView

class AccountListPresenter(
    private val context: Context,
    private val loginInteractor: LoginInteractor,
    private val userManager: UserSessionHandler,
    private val converter: UserDomainMapper
) : DefaultPresenter<ErrorView>(), ItemDetailView {

    /**
     * userEntityPk is checked first, so an account with both a user key and a domain is switched
     * to rather than shown in the dialog. When neither is set, the dialog gets a null domain and
     * email.
     */
    override fun showItem(userAccountViewModel: UserAccountViewModel) {
        if (userAccountViewModel.userEntityPk != null) {
            (view as TicketWatchersView).hideProgress()
            // On success onSwitchComplete refreshes the watchers. On error only hideLoading runs,
            // and the shown list stays as it was.
            userManager.switchUserCompletable(userAccountViewModel.userEntityPk!!)
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                    { onSwitchComplete() },
                    { e -> hideLoading() }
                )
                .let { disposables.add(it) }
        } else if (userAccountViewModel.displayDomain != null) {
            (view as TicketWatchersView).showFieldDialog(true, userAccountViewModel.displayDomain, userAccountViewModel.email)
        } else {
            (view as TicketWatchersView).showFieldDialog(true, null, null)
        }
    }

    /**
     * Does nothing when no view is attached. flatMapSingle can emit out of order, so the list
     * follows the order in which the converter Singles finish. Example: three accounts, one with
     * an empty email, give a list of two view models. Zero survivors lead to the field dialog with
     * false instead of the list.
     */
    override fun showEmpty() {
        (view as TicketWatchersView?)?.let { view ->
            view.hideProgress()
            (loginInteractor.allUserAccounts as Single<List<DomainAndUserPOJO>>)
                .toObservable()
                .flatMapIterable { userAccounts -> userAccounts }
                .filter { pojo: DomainAndUserPOJO -> StringUtils.isNotEmpty(pojo.domain.userEmail) }
                .flatMapSingle { pojo -> converter.toSingle(pojo) }
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe(
                    { accounts -> showAccountList(accounts as List<UserAccountViewModel>) },
                    { e -> showAccountsError(e as Throwable) }
                )
                .let { disposables.add(it) }
        }
    }

    override fun showContent() {
        (view as TicketWatchersView).showFieldDialog(true, null, null)
    }

    private fun showAccountList(accounts: List<UserAccountViewModel>) {
        (view as TicketWatchersView).showProgress()
        if (accounts.isNotEmpty()) {
            (view as TicketWatchersView).showWatchers(accounts)
        } else {
            (view as TicketWatchersView).showFieldDialog(false, null, null)
        }
    }

    private fun showAccountsError(e: Throwable) {
        (view as TicketWatchersView).showProgress()
        (view as TicketWatchersView).showFieldDialog(false, null, null)
    }

    private fun onSwitchComplete() {
        (view as TicketWatchersView).showProgress()
        (view as TicketWatchersView).refreshWatchers()
    }

    private fun hideLoading() {
        (view as TicketWatchersView).showProgress()
    }
}
