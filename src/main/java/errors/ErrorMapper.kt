/*
 * Sorts an exception by its class into an ErrorType, then derives a UI model or a message from
 * that type through errormapping's extensions. Every public method goes through getErrorType, so
 * exceptions of the same type always give the same output. mapError and toErrorUiModel are plain
 * aliases of map, and toMessage, toMessageStringValue and toErrorMessage of toStringValue.
 */
package errors

import app.content.ErrorType
import app.content.ErrorUIModel
import app.content.StringValue
import com.ralrolor.httpclient.HttpClientException
import errormapping.toErrorMessage
import errormapping.toErrorType
import errormapping.toErrorUiModel
import libraries.flutter.lib.domain.common.exception.FSFlutterException
import talnero.libraries.httpclient2.exception.HttpClient2Exception

/**
 * Sorts an exception into an ErrorType and turns it into what screens show. Exceptions of any
 * other kind count as UNKNOWN.
 */
object ErrorMapper {

    /**
     * The first matching branch wins; an exception that is none of the three client types becomes
     * UNKNOWN.
     */
    @JvmStatic
    fun getErrorType(exception: Exception): ErrorType = when (exception) {
        is HttpClientException -> exception.toErrorType()
        is HttpClient2Exception -> exception.toErrorType()
        is FSFlutterException -> exception.toErrorType()
        else -> ErrorType.UNKNOWN
    }

    /**
     * Only a network failure is worth retrying.
     */
    @JvmStatic
    fun isRecoverable(exception: Exception): Boolean = getErrorType(exception) == ErrorType.NETWORK

    /**
     * Goes from exception to ErrorType to ErrorUIModel, so the screen receives only the model, not
     * the exception.
     */
    @JvmStatic
    fun map(exception: Exception): ErrorUIModel = getErrorType(exception).toErrorUiModel()

    /**
     * Returns exactly what map returns.
     */
    @JvmStatic
    fun mapError(exception: Exception): ErrorUIModel = map(exception)

    @JvmStatic
    fun toErrorUiModel(exception: Exception): ErrorUIModel = map(exception)

    /**
     * The same path as map, ending in a message StringValue instead of a full model.
     */
    @JvmStatic
    fun toStringValue(exception: Exception): StringValue = getErrorType(exception).toErrorMessage()

    @JvmStatic
    fun toMessage(exception: Exception): StringValue = toStringValue(exception)

    @JvmStatic
    fun toMessageStringValue(exception: Exception): StringValue = toStringValue(exception)

    @JvmStatic
    fun toErrorMessage(exception: Exception): StringValue = toStringValue(exception)
}
