package app.ticket.common

import app.content.StringValue

/**
 * Custom values stay unrestricted unless a caller passes true.
 */
data class ToField(
    val toLabel: StringValue,
    val toUsers: List<Any>,
    val isToFieldCustomValuesRestricted: Boolean = false
)
