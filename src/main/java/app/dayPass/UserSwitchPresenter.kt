/*
 * Keeps the signed-in user in step with the account of a tapped out-of-app notification before the
 * Flutter screen is shown. attachView must be called first. syncCurrentUser then runs one
 * coroutine that reads the current user, reports the click, switches accounts or sends the user to
 * login, and finally attaches the fragment.
 */
package app.dayPass

import app.flutter4.FlutterBaseArgs
import app.routes.FlutterExtraArgs
import contracts.UserSwitchContract
import talnero.libraries.user.domain.interactor.UserInteractor2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import views.UserSwitchView

class UserSwitchPresenter(
    dispatcher: CoroutineDispatcher,
    val userInteractor2: UserInteractor2,
    val args: FlutterBaseArgs,
) : UserSwitchContract {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later syncCurrentUser
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    var view: UserSwitchView? = null
        private set

    // Switches to the notification's account when it differs from the current user
    override fun syncCurrentUser() {
        // Without an attached view the call does nothing and launches no coroutine.
        if (view == null) return

        scope.launch {
            val currentUser = userInteractor2.getCurrentUserEntity()
            val extraArgs = args.extraArgs
            if (extraArgs is FlutterExtraArgs.OutOfAppNotification) {
                val accountId = extraArgs.accountId

                // The click is reported before any account check, so it is sent even when the user
                // ends up on the login screen.
                view?.sendNotificationClicked(
                    accountId = accountId,
                    notificationId = extraArgs.randomNotificationId,
                    notificationIdList = extraArgs.notificationIdList,
                    moduleId = extraArgs.moduleId,
                    isApprovalNotification = extraArgs.approvalNotification
                )

                // A null current user counts as a different account, so a switch is attempted.
                if (currentUser?.accountId != accountId) {
                    val user = userInteractor2.getUserEntityForAccountId(accountId)
                    val pk = user?.userPk
                    // An account with no stored user goes to login, and the early return means the
                    // fragment is never attached.
                    if (pk == null) {
                        view?.showLoginScreen()
                        return@launch
                    } else {
                        userInteractor2.switchCurrentUser(pk)
                        view?.onSessionReset()
                    }
                }
            }

            view?.attachFlutterFragment()
            // The flag is a nullable Boolean, so null is treated as false.
            if (args.navigateToNotificationList == true) {
                view?.openNotificationList()
            }
        }
    }

    override fun attachView(view: UserSwitchView) {
        this.view = view
    }
}
