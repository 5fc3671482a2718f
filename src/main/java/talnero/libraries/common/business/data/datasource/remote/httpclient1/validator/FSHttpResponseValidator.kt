/*
 * Decides whether an HTTP response body is free of application errors. It first lets the injected
 * global error handler claim the response, then checks for a true "access_denied" JSON flag, and
 * then checks for an error message from the helper. The validation entry point bridges to the
 * suspend handler with runBlocking, so the calling thread blocks until the handler returns.
 */
package talnero.libraries.common.business.data.datasource.remote.httpclient1.validator

import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.helper.HttpResponseValidatorUtil
import httpclient.HttpResponseValidator
import kotlinx.coroutines.runBlocking
import app.logging.Logger2 as Logger
import org.json.JSONObject

class FSHttpResponseValidator(private val httpGlobalErrorHandler: FSHttpGlobalErrorHandler) : HttpResponseValidator {

    companion object {
        private const val TAG = "FSHttpResponseValidator"
        private const val KEY_ACCESS_DENIED = "access_denied"

        /**
         * Only two outcomes exist: ACCESS_DENIED when the body parses with a true flag, and
         * UNKNOWN for everything else, including unparsable bodies.
         */
        @JvmStatic
        fun getApplicationErrorCode(response: String?): ErrorCode {
            return if (isAccessDenied(response)) {
                ErrorCode.ACCESS_DENIED
            } else {
                ErrorCode.UNKNOWN
            }
        }

        /**
         * A body that fails to parse, or a flag value that getBoolean cannot read, is logged and
         * counted as not denied rather than thrown.
         */
        private fun isAccessDenied(response: String?): Boolean {
            try {
                val jsonResponse = JSONObject(response)
                if (jsonResponse.has(KEY_ACCESS_DENIED) && jsonResponse.getBoolean(KEY_ACCESS_DENIED)) {
                    return true
                }
            } catch (e: Exception) {
                Logger.logError(TAG, e)
            }
            return false
        }

        @JvmStatic
        fun getResponseErrorMsg(response: String?): String {
            // The !! turns a null result from the helper into a thrown exception, so the return
            // value is never null.
            return HttpResponseValidatorUtil.getResponseErrorMsg(response)!!
        }
    }

    override fun validateHttpResponseForApplicationErrors(requestUrl: String, statusCode: Int, httpResponse: String?): Boolean {
        return runBlocking {
            // The checks short-circuit in order. If the global handler reports it handled the
            // response, the access check and the message check never run. The result is true only
            // when all three find nothing, for example a body with no error message that parses
            // without the flag.
            !checkAndHandleGlobalErrors(requestUrl, statusCode, httpResponse) && !isAccessDenied(httpResponse) && getResponseErrorMsg(httpResponse).isBlank()
        }
    }

    private suspend fun checkAndHandleGlobalErrors(requestUrl: String, statusCode: Int, httpResponse: String?): Boolean {
        return httpGlobalErrorHandler.handleGlobalErrorIfAvailable(requestUrl, statusCode, httpResponse)
    }

    enum class ErrorCode {
        /**
         * Access denied
         */
        ACCESS_DENIED,

        /**
         * Unknown or un-mapped error
         */
        UNKNOWN
    }
}
