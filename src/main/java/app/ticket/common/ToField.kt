/*
 * Recipient field state, with custom values unrestricted by default.
 */
package app.ticket.common

import app.args.UserItem
import app.content.StringValue

data class ToField(
    val toLabel: StringValue,
    val toUsers: List<UserItem>,
    val isToFieldCustomValuesRestricted: Boolean = false
)
