package libraries.flutter.lib.domain.common.exception

/**
 * Failures that the host side hands back to the Flutter screens: no network, access denied, an
 * error the server described (its message is shown as is), or anything else.
 */
sealed class FSFlutterException(message: String? = null) : Exception(message) {
    object NetworkError : FSFlutterException()

    object AccessDenied : FSFlutterException()

    class ApplicationError(message: String) : FSFlutterException(message)

    object Unknown : FSFlutterException()
}
