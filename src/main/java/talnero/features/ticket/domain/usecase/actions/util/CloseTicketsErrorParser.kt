/*
 * Turns a server failure from closing tickets into a CloseTicketsError that sorts the ticket IDs
 * by error code. If the response body yields no ticket IDs, it rethrows the original exception
 * instead. parseError never returns normally.
 */
package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.CloseTicketsError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class CloseTicketsErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        val errorBody = try {
            e.response.call.body<CommonErrorModelApiV2>()
        } catch (exception: Exception) {
            // A body that cannot be read as CommonErrorModelApiV2 becomes null. Both lists then
            // stay empty, so the original exception is rethrown.
            null
        }

        val ruleViolatedTicketIds = mutableListOf<Long>()
        val unexpectedErrorTicketIds = mutableListOf<Long>()

        errorBody?.errors?.forEach { errorItem ->
            when {
                // Only this exact code counts as a business-rule failure, and every other code
                // goes to the unexpected list. Items whose ids are null add nothing to either
                // list.
                errorItem.code == "violated_business_rules" -> {
                    ruleViolatedTicketIds.addAll(errorItem.ids ?: emptyList())
                }

                else -> {
                    unexpectedErrorTicketIds.addAll(errorItem.ids ?: emptyList())
                }
            }
        }

        val hasIdentifiedErrors = ruleViolatedTicketIds.isNotEmpty() || unexpectedErrorTicketIds.isNotEmpty()
        val hasUnidentifiedError = !hasIdentifiedErrors

        when {
            // Error items whose ids are all null or empty also end up here. In that case e is
            // rethrown even though the body held errors.
            hasUnidentifiedError -> throw e

            else -> {
                throw CloseTicketsError(
                    failedBrTicketIDs = ruleViolatedTicketIds,
                    failedTicketIDs = unexpectedErrorTicketIds,
                )
            }
        }
    }
}
