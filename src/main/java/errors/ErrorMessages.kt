package errors

import app.content.StringValue

/** The user-facing message for an exception, as ErrorMapper words it. */
fun getErrorMessage(exception: Exception): StringValue = ErrorMapper.toStringValue(exception)
