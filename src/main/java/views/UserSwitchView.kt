/*
 * Screen called on account and notification events: opening a notification, sign-in, session reset
 * and the notification list.
 */
package views

interface UserSwitchView {
    fun sendNotificationClicked(
        accountId: String,
        notificationId: Int,
        notificationIdList: List<String?>,
        moduleId: String?,
        isApprovalNotification: Boolean
    )

    fun showLoginScreen()

    fun onSessionReset()

    fun attachFlutterFragment()

    fun openNotificationList()
}
