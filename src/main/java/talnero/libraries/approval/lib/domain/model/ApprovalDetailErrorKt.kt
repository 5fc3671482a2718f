@file:JvmName("ApprovalDetailErrorKt")

package talnero.libraries.approval.lib.domain.model

import app.content.StringValue

/**
 * Wraps the raw message as StringValue.Text and passes the text through unchanged.
 */
fun ApprovalDetailError.getMessageStringValue(): StringValue = StringValue.Text(message)
