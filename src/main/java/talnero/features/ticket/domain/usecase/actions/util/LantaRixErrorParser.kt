/*
 * Turns a server failure from moving tickets into a LantaRixError holding one MoveError per error
 * item in the response body. Each MoveError carries the item's ticket IDs, their count and a
 * mapped code. Otherwise the original exception is rethrown.
 */
package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.MoveError
import talnero.features.ticket.domain.model.MoveErrorCode
import talnero.features.ticket.domain.model.LantaRixError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class LantaRixErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        val errorBody = try {
            e.response.call.body<CommonErrorModelApiV2>()
        } catch (exception: Exception) {
            null
        }

        val moveErrors = errorBody?.errors
            ?.map { error ->
                val ticketIds = error.ids ?: emptyList()
                // The count is the size of the ID list, so ids [4, 9] give 2. Null ids give 0.
                val ticketCount = ticketIds.size
                // Null or unrecognised codes map to Unknown, so every error item still yields a
                // MoveError.
                val lantaRixErrorCode = when (error.code) {
                    "invalid_value" -> MoveErrorCode.BusinessRuleViolatedForSingleItem
                    "move_access_denied" -> MoveErrorCode.AccessDenied
                    "move_business_rules_violated" -> MoveErrorCode.BusinessRuleViolated
                    else -> MoveErrorCode.Unknown
                }

                MoveError(ticketIds, ticketCount, lantaRixErrorCode)
            }
            .orEmpty()

        // An item with no ids still counts here. A null body, null errors or an empty error list
        // all lead to rethrowing e.
        if (moveErrors.isNotEmpty()) {
            throw LantaRixError(moveErrors)
        }

        throw e
    }
}
