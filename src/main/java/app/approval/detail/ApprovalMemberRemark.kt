/*
 * Pairs a StringValue information line with an optional plain-text message.
 */
package app.approval.detail

import app.content.StringValue

data class ApprovalMemberRemark(
    val information: StringValue,
    val message: String?,
)
