/*
 * Reads the body of a server error from a ticket detail agent request as an error model and turns
 * one code and location pair into a support redirect error.
 */
package talnero.features.ticket.domain.usecase.detail.utils

import talnero.features.ticket.domain.model.TicketDetailAgentRedirectToSupportError
import talnero.features.ticket.domain.model.TicketDetailErrorApiModel
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class TicketDetailAgentErrorParser {
    // Always throws: either the support-portal redirect error or the original exception
    suspend fun parseError(ex: HttpClient2Exception.ServerException): Nothing {
        val ticketErrorApiModel = ex.response.body<TicketDetailErrorApiModel>()

        // Both fields must match exactly; any other code or location rethrows the original
        // exception unchanged.
        if (ticketErrorApiModel.code == "access_denied" && ticketErrorApiModel.redirectLocation == "ticket_support_portal") {
            throw TicketDetailAgentRedirectToSupportError.INSTANCE
        } else {
            throw ex
        }
    }
}
