package errorutil

import app.content.StringValue
import errormapping.isNetworkError
import errors.ErrorMapper

/** Whether the failure is the network's: an error state tells that screen apart from the others. */
fun Exception.toStringValue(): Boolean = ErrorMapper.getErrorType(this).isNetworkError()

/** The message that a screen shows for the failure. */
fun Exception.toUserMessage(): StringValue = ErrorMapper.toStringValue(this)
