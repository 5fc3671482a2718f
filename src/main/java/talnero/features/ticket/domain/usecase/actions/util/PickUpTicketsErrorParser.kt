/*
 * Rethrows a server error as PickUpTicketsError when the response body parses as
 * CommonErrorModelApiV2 and its first error carries ids; a missing message becomes an empty
 * string.
 */
package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.PickUpTicketsError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class PickUpTicketsErrorParser {

    suspend fun parseError(error: HttpClient2Exception.ServerException): Nothing {
        val errorModel = try {
            error.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }

        val msg = errorModel?.errors?.firstOrNull()?.message.orEmpty()
        val ids = errorModel?.errors?.firstOrNull()?.ids.orEmpty()
        if (ids.isNotEmpty()) {
            throw PickUpTicketsError(ids, msg)
        }

        // Reached when the body can't be parsed, there are no errors, or the first error's ids
        // list is empty or absent.
        throw error
    }
}
