/*
 * Callbacks a presenter calls on its screen: loading on and off, consent and not-available states,
 * messages, navigation to portal, ticket, request or module, and logout with a timestamp.
 */
package screen

import app.content.UserMessage
import talnero.libraries.user.data.model.user.User

/**
 * The screen the day pass presenter drives.
 */
interface DayPassView {
    fun showLoading()

    fun hideLoading()

    fun showConsentDialog()

    fun showDayPassNotAvailable()

    fun showMessage(message: UserMessage)

    fun showPortal(userType: User.UserType)

    fun openTicketDetail(ticketDisplayId: String)

    fun openTicketRequest(moduleId: String, requestCode: String)

    fun openModule(moduleId: String, requestCode: String)

    fun logoutUser(systemLastLogoutTime: Long)
}
