package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.MergeTicketsError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class MergeTicketsErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        // An unreadable body becomes null instead of throwing, so the original exception is
        // rethrown below.
        val errorBody = try {
            e.response.call.body<CommonErrorModelApiV2>()
        } catch (exception: Exception) {
            null
        }

        // A first error without a message still throws MergeTicketsError, with an empty message.
        val firstError = errorBody?.errors?.firstOrNull()

        when {
            /**
             * Only the first error's message is reported.
             */
            firstError != null -> throw MergeTicketsError(firstError.message.orEmpty())

            /**
             * If the error is not in the expected format, or
             * If the errors list is empty, we throw the original exception.
             */

            else -> throw e
        }
    }
}
