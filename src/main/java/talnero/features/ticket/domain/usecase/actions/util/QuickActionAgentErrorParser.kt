/*
 * Rethrows a server error as QuickActionAgentError with the first error's message when the
 * response body parses as CommonErrorModelApiV2 and has at least one error; otherwise the original
 * exception propagates.
 */
package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.QuickActionAgentError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class QuickActionAgentErrorParser {

    suspend fun parseError(error: HttpClient2Exception.ServerException): Nothing {
        val errorModel = try {
            error.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }

        errorModel?.errors?.firstOrNull()?.let {
            // A first error with no message still throws, carrying an empty string.
            throw QuickActionAgentError(it.message.orEmpty())
        }

        throw error
    }
}
