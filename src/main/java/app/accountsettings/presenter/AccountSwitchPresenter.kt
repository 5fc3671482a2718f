/*
 * Drives a user profile screen through switching between agent and requester roles and between
 * signed-in accounts. Role switches run on a coroutine scope built from the injected dispatcher.
 * onButtonClicked goes through the day-pass use case, while switchToAgent calls the user-type use
 * case directly, and both finish in handleSwitchSuccess or handleSwitchError. Account listing and
 * account selection use RxJava chains whose subscriptions are added to disposables. Every view
 * call casts view to UserProfileView, and the non-null casts throw if no view is attached when a
 * result arrives.
 */
package app.accountsettings.presenter

import account.SwitchAction
import account.UserAccountViewModel
import app.analytics2.AnalyticsTracker
import app.core.UserSessionHandler
import app.mapping5.UserDomainMapper
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.AccountSwitchContract
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.domain.model.ConsumeDayPassException
import talnero.libraries.user.domain.model.GetDayPassConsumptionStatusAndSwitchPortalResult
import talnero.libraries.user.domain.usecase.GetDayPassConsumptionStatusAndSwitchPortalUseCase
import talnero.libraries.user.domain.usecase.SwitchOAUserTypeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.apache.commons.lang.StringUtils
import user.view.UserProfileView

/**
 * The class stores neither dispatcher nor userInteractor as fields. userInteractor is handed to
 * BaseAccountPresenter, and dispatcher is used only to build coroutineScope.
 */
class AccountSwitchPresenter
    constructor(
        dispatcher: CoroutineDispatcher,
        userInteractor: UserInteractor,
        private val switchOAUserTypeUseCase: SwitchOAUserTypeUseCase,
        private val getDayPassConsumptionStatusAndSwitchPortalUseCase: GetDayPassConsumptionStatusAndSwitchPortalUseCase,
        private val userManager: UserSessionHandler,
        private val converter: UserDomainMapper,
        private val analytics: AnalyticsTracker,
    ) : BaseAccountPresenter<ErrorView>(userInteractor),
        AccountSwitchContract {
        // showProgress runs before the use case and hideProgress runs after it, on every result path.
        // No view means no request.
        override fun onButtonClicked(buttonClicked: SwitchAction) {
            if (view == null) return

            // The whole sequence runs in one coroutine on coroutineScope's dispatcher, so
            // showProgress, the suspending use-case call and hideProgress happen strictly in that
            // order.
            coroutineScope.launch {
                (view as UserProfileView).showProgress()

                // This when is used as an expression, so it must cover every SwitchAction:
                // SWITCH_TO_AGENT gives AGENT and SWITCH_TO_REQUESTER gives REQUESTER.
                val type =
                    when (buttonClicked) {
                        SwitchAction.SWITCH_TO_AGENT -> User.UserType.AGENT
                        SwitchAction.SWITCH_TO_REQUESTER -> User.UserType.REQUESTER
                    }

                val consumePassResult =
                    getDayPassConsumptionStatusAndSwitchPortalUseCase(
                        GetDayPassConsumptionStatusAndSwitchPortalUseCase.Param(type),
                    )

                // An Error goes to handleSwitchError, so a DayPassNotAvailable exception opens the
                // viewer. A Success carries the portal result, which decides between finishing the
                // switch and asking for consent.
                when (consumePassResult) {
                    is FSResult.Error -> {
                        handleSwitchError(consumePassResult.exception)
                    }

                    is FSResult.Success -> {
                        handleDayPassResult(type, consumePassResult.data)
                    }
                }

                (view as UserProfileView).hideProgress()
            }
        }

        // SupervisorJob keeps one failed launch from cancelling the scope, so later taps and
        // switchToAgent calls can still start coroutines. The property is initialised at
        // construction, before any method can use it.
        private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

        // Example: a tap on SWITCH_TO_REQUESTER that returns SWITCH_PORTAL_SUCCESS ends in
        // openUserTypeScreen(REQUESTER).
        private fun handleDayPassResult(type: User.UserType, result: GetDayPassConsumptionStatusAndSwitchPortalResult) {
            when (result) {
                GetDayPassConsumptionStatusAndSwitchPortalResult.SWITCH_PORTAL_SUCCESS -> {
                    handleSwitchSuccess(type)
                }

                // On this path the progress is hidden and the editor is shown, and no user type
                // screen is opened. The casts here are nullable, so a detached view is skipped.
                GetDayPassConsumptionStatusAndSwitchPortalResult.NEED_CONSENT_TO_CONSUME_DAY_PASS -> {
                    (view as UserProfileView?)?.hideProgress()
                    (view as UserProfileView?)?.showEditor()
                }
            }
        }

        private fun handleSwitchSuccess(type: User.UserType) {
            (view as UserProfileView).hideProgress()
            (view as UserProfileView).openUserTypeScreen(type)
        }

        // Unlike onButtonClicked, showProgress runs on the caller's thread before the coroutine
        // starts, and there is no day-pass check.
        override fun switchToAgent() {
            (view as UserProfileView).showProgress()

            coroutineScope.launch {
                val result = switchOAUserTypeUseCase(SwitchOAUserTypeUseCase.Param(User.UserType.AGENT, false))

                // Both branches hide the progress: handleSwitchSuccess does it first, and
                // handleSwitchError does it last.
                when (result) {
                    is FSResult.Success -> handleSwitchSuccess(User.UserType.AGENT)
                    is FSResult.Error -> handleSwitchError(result.exception)
                }
            }
        }

        private fun handleSwitchError(exception: Throwable) {
            // A missing day pass opens the viewer instead of the generic error message. Both paths
            // end with hideProgress.
            if (exception is ConsumeDayPassException.DayPassNotAvailable) {
                (view as UserProfileView).showViewer()
            } else {
                handleError(exception, ErrorDisplay.Message)
            }
            (view as UserProfileView).hideProgress()
        }

        // Only accounts that pass isValidEmailDomain are converted and listed. A load failure goes
        // to showConsumeError, which only calls hideProgress and shows no message.
        override fun loadAccounts() {
            // With no view attached, the method returns before showing progress or subscribing.
            val userProfileView = view ?: return
            (userProfileView as UserProfileView).showProgress()

            // The account list is flattened into single items and filtered, then each item is
            // converted to a Single, and toList collects the results into one list. toList still
            // emits when nothing passes the filter, so showUsers can receive an empty list.
            // flatMapSingle can interleave its results, so the order may differ from the source
            // order.
            val disposable =
                userInteractor.allUserAccounts
                    .toObservable()
                    .flatMapIterable { accounts -> accounts.asIterable() }
                    .filter { userData -> userData.isValidEmailDomain }
                    .flatMapSingle { userData -> userData.toUserAccount() }
                    .toList()
                    .compose(Schedulers.completableSchedulers())
                    .subscribe({ showAccounts(it) }, { handleLoadError(it) })
            // The subscription is kept in disposables together with the presenter's other
            // subscriptions.
            disposables.add(disposable)
        }

        // isNotEmpty is false for a null or zero-length email. An email made of a single space
        // still passes.
        private val DomainAndUserPOJO.isValidEmailDomain: Boolean
            get() = StringUtils.isNotEmpty(domain.userEmail)

        private fun DomainAndUserPOJO.toUserAccount() = converter.toSingle(this)

        private fun showAccounts(userData: List<UserAccountViewModel>) {
            (view as UserProfileView).hideProgress()
            (view as UserProfileView).showUsers(userData)
        }

        private fun handleLoadError(throwable: Throwable) = showConsumeError(throwable)

        override fun onAddAccountTapped() {
            // The screen name is recorded before the notification opens. Domain and email are
            // passed as null here, whereas onAccountSelected passes a real account's values.
            analytics.setScreenName("Multiaccount - Add Account Tapped")
            (view as UserProfileView).showAccountNotification(null, null)
        }

        override fun onAccountSelected(userAccountViewModel: UserAccountViewModel) {
            val userAccountsView = view ?: return

            // Selecting the account that is already current does nothing: no progress is shown and
            // no switch is made.
            if (!userAccountViewModel.isCurrentUser) {
                (userAccountsView as UserProfileView).showProgress()
                // When the account has a stored key, the session switches to that user, and
                // onAccountSwitched follows on success. Without a key, the sheet closes and the
                // notification names the account by its domain and email.
                if (userAccountViewModel.userEntityPk != null) {
                    val disposable =
                        userManager.switchUserCompletable(userAccountViewModel.userEntityPk!!)
                            .compose(Schedulers.observableSchedulers())
                            .subscribe({ onAddAccountComplete() }, { handleAddAccountError(it) })
                    disposables.add(disposable)
                } else {
                    // The cast on the showProgress call smart-casts userAccountsView to
                    // UserProfileView, so these calls need no cast of their own.
                    userAccountsView.dismissSheet()
                    userAccountsView.showAccountNotification(userAccountViewModel.displayDomain, userAccountViewModel.email)
                }
            }
        }

        private fun onAddAccountComplete() {
            // This runs when switchUserCompletable completes; progress is hidden before the view
            // is told that the account switched.
            invokeAccountSwitch()
        }

        private fun invokeAccountSwitch() {
            (view as UserProfileView).hideProgress()
            (view as UserProfileView).onAccountSwitched()
        }

        // The error is shown as a message, and the loading state is cleared.
        private fun handleAddAccountError(error: Throwable) {
            handleError(error, ErrorDisplay.Message)
            hideLoadingOnError()
        }

        private fun hideLoadingOnError() {
            (view as UserProfileView).hideProgress()
        }

        private fun showConsumeError(error: Throwable) {
            (view as UserProfileView).hideProgress()
        }
    }
