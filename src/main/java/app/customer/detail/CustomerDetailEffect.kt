package app.customer.detail

import app.args.UserItem

/**
 * One-shot effects of the customer detail screen, handled by its activity.
 */
sealed interface CustomerDetailEffect {
    data class SetFlag(val isActivationStatusChanged: Boolean) : CustomerDetailEffect

    data class OpenUser(val userItem: UserItem) : CustomerDetailEffect

    data class ShowMessage(val phoneNumber: String) : CustomerDetailEffect

    data class OpenLink(val email: String) : CustomerDetailEffect
}
