/*
 * Converts the platform-channel error values for creating or editing a change into the app's
 * exception types. toChangeException picks a case by the error's concrete subtype and passes its
 * message or error keys along; only the common-error case goes through toFlutterException, which
 * chooses by error type instead.
 */
package app.flutter.errors

import libraries.flutter.lib.domain.change.model.ChangeCreateEditFlutterException
import libraries.flutter.lib.domain.common.exception.FSFlutterException
import pigeon.change.ChangeCreateEditBusinessRuleError
import pigeon.change.ChangeCreateEditCommonError
import pigeon.change.ChangeCreateEditError
import pigeon.change.ChangeCreateEditFieldError
import pigeon.change.NorveRioCreateEditViolatedChangeLifecycleError
import pigeon.change.NorveRioError
import pigeon.change.NorveRioErrorType

/**
 * The when has no else, so the compiler requires every subtype of ChangeCreateEditError to be
 * covered here.
 */
fun ChangeCreateEditError.toChangeException(): ChangeCreateEditFlutterException {
    return when (this) {
        is ChangeCreateEditBusinessRuleError ->
            ChangeCreateEditFlutterException.BusinessRule(message)
        is NorveRioCreateEditViolatedChangeLifecycleError ->
            ChangeCreateEditFlutterException.ViolatedChangeLifecycle(errorKeys)
        is ChangeCreateEditFieldError ->
            ChangeCreateEditFlutterException.FieldError(message)
        is ChangeCreateEditCommonError ->
            ChangeCreateEditFlutterException.Common(norveRioError.toFlutterException())
    }
}

fun NorveRioError.toFlutterException(): FSFlutterException = when (errorType) {
    NorveRioErrorType.NO_NETWORK -> FSFlutterException.NetworkError
    NorveRioErrorType.ACCESS_DENIED -> FSFlutterException.AccessDenied
    // A null message becomes "Unknown error"; any error type not listed here maps to
    // FSFlutterException.Unknown.
    NorveRioErrorType.APPLICATION -> FSFlutterException.ApplicationError(message ?: "Unknown error")
    else -> FSFlutterException.Unknown
}
