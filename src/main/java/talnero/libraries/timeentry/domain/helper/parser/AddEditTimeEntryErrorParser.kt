/*
 * Converts a server failure from adding or editing a time entry into a domain error, or rethrows
 * the original exception when no usable error is found.
 */
package talnero.libraries.timeentry.domain.helper.parser

import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.timeentry.domain.model.AddEditTimeEntryError
import io.ktor.client.call.body

class AddEditTimeEntryErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        val errorResponse = try {
            e.response.body<CommonErrorModelApiV2>()
        } catch (exception: Exception) {
            // An unreadable body is treated like a missing one, so the original exception is
            // rethrown.
            null
        }

        errorResponse?.errors?.firstOrNull()?.let { error ->
            throw AddEditTimeEntryError(
                error.field.orEmpty(),
                error.message.orEmpty()
            )
        } ?: throw e
    }
}
