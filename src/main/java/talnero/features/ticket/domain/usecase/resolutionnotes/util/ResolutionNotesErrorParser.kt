/*
 * Turns a server failure into a ResolutionNotesError carrying the first error's message from the
 * response body. If the body can't be read or lists no errors, it rethrows the original exception.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes.util

import talnero.features.ticket.domain.model.ResolutionNotesError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class ResolutionNotesErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        val errorResponse = try {
            e.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }
        val errorModel = errorResponse?.errors?.firstOrNull()
        if (errorModel != null) {
            // A missing message becomes an empty string.
            throw ResolutionNotesError(errorModel.message ?: "")
        } else {
            throw e
        }
    }
}
