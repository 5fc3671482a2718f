/*
 * Presenter for the notifications landing screen that combines the account-switch handling
 * inherited from BaseAccountPresenter with the push-notification-disabled banner. Account-switch
 * notifications go to handleAccountSwitchNotification together with the presenter's own context,
 * while banner queries and dismissals are delegated to NotificationInteractor.
 */
package app.notification2

import android.content.Context
import android.content.Intent
import app.account.AccountDetailView
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.pushnotification.PushNotificationDisabledView
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

class NotificationsListLandingPresenter(
    private val context: Context,
    userInteractor: UserInteractor,
    private val notificationInteractor: NotificationInteractor,
) : BaseAccountPresenter<ErrorView>(userInteractor), PushNotificationDisabledView {

    /**
     * When no account switch happens, the view is cast to AccountDetailView to open the login screen; a
     * null view skips the call.
     */
    override fun onAccountSwitchSkipped() {
        (view as AccountDetailView?)?.openLoginDomain()
    }

    override fun isAccountSwitchRequired(accountId: String): Boolean = super.isAccountSwitchRequired(accountId)

    override fun onAccountSwitchNotification(notificationsListLandingView: AccountDetailView, accountId: String,
        srcIntent: Intent) = handleAccountSwitchNotification(notificationsListLandingView, accountId, srcIntent, context)

    override fun canShowPushNotificationDisabledBanner() = notificationInteractor.canShowPushNotificationDisabledBanner()

    /**
     * The dismissal is recorded as the current wall-clock time in milliseconds rather than as a
     * flag, and the interactor stores it.
     */
    override fun dismissPushNotificationDisabledBanner() = notificationInteractor.savePushNotificationDisabledBannerDismissedTime(System.currentTimeMillis())
}
