/*
 * Turns a server error from posting related tickets into a domain error. It takes the first error
 * code from the response body and throws a validation error only when that code is
 * "invalid_value".
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.model.PostRelatedTicketsError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class RelatedTicketsErrorParser {

    /**
     * Returns Nothing because every path throws, so a caller can use it directly as a catch branch
     * value.
     */
    suspend fun parseError(serverException: HttpClient2Exception.ServerException): Nothing {
        // A body that cannot be read as CommonErrorModelApiV2 counts as no error details
        val errorMessage = try {
            serverException.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }?.errors?.firstOrNull()?.code

        if (errorMessage == "invalid_value") {
            throw PostRelatedTicketsError.ValidationFailed(errorMessage ?: "")
        }

        // Any other code, or no code at all, rethrows the original server exception unchanged.
        throw serverException
    }
}
