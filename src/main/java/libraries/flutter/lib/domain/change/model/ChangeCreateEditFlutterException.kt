package libraries.flutter.lib.domain.change.model

import libraries.flutter.lib.domain.common.exception.FSFlutterException

/**
 * Failures of a change create or edit: a business rule or a field rejected it (with the server's
 * message), the change lifecycle criteria were not met (their keys), or a common error.
 */
sealed class ChangeCreateEditFlutterException(message: String? = null) : Exception(message) {
    class BusinessRule(message: String?) : ChangeCreateEditFlutterException(message)

    class FieldError(message: String?) : ChangeCreateEditFlutterException(message)

    class ViolatedChangeLifecycle(val violatedCriteria: List<String>) : ChangeCreateEditFlutterException()

    class Common(val error: FSFlutterException) : ChangeCreateEditFlutterException()
}
