/*
 * Navigation destinations for the change screens, each carrying in id the identifier of what it
 * opens.
 */
package app.change.route

/**
 * Home and ApprovalList carry no identifier, so their id is the empty string.
 */
sealed class ChangeRoute(val id: String) {
    data class Home(val loadNotificationList: Boolean) : ChangeRoute("")
    data class Change(val changeId: String) : ChangeRoute(changeId)
    data class Ticket(val ticketId: String) : ChangeRoute(ticketId)
    data object ApprovalList : ChangeRoute("")
    data class ApprovalDetail(val approvalToken: String) : ChangeRoute(approvalToken)
}
