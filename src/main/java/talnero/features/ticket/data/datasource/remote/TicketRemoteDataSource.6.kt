package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.conversation.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteForwardTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.PrivateNoteReplyTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.PublicNoteForwardTemplateApiResponse
import talnero.features.ticket.data.datasource.remote.model.response.ReplyTemplateApiResponse
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Each fetch follows the same steps: build the request, execute it, map a 2xx body to its data
 * model, otherwise notify the global error handler and throw.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {
    /**
     * Fetches the forward template for a private note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the forward template for
     * @return the forward template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPrivateNoteForwardTemplate(ticketId: Long) = run {
        val request =
            TicketRemoteUtil.getPrivateNoteForwardTemplateRequestBuilder(ticketId)
        // Only the execute call is wrapped, so any exception raised while sending or receiving is
        // rethrown as TransportException with the original as its cause. A non-2xx status is
        // handled below, not here.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess covers the 2xx range, so 204 counts as success while 304 or 404 takes the
        // error branch.
        if (response.status.isSuccess()) {
            // Body parsing sits outside the try, so a failure to read or map a 2xx body propagates
            // as is rather than as TransportException.
            response.body<PrivateNoteForwardTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            // The handler is called before throwing, with the URL, status code and body read as
            // text, so it sees every error status even though the caller still gets the exception.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the reply template for a private note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the reply template for
     * @return the reply template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPrivateNoteReplyTemplate(ticketId: Long) = run {
        val request =
            TicketRemoteUtil.getPrivateNoteReplyTemplateRequestBuilder(ticketId)
        // Same wrapping as the private note forward template: only execution failures become
        // TransportException.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<PrivateNoteReplyTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the forward template for a public note of a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the forward template for
     * @return the forward template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getPublicNoteForwardTemplate(ticketId: Long) = run {
        val request =
            TicketRemoteUtil.getPublicNoteForwardTemplateRequestBuilder(ticketId)
        // Same wrapping as the private note forward template: only execution failures become
        // TransportException.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            response.body<PublicNoteForwardTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches the reply template for a ticket.
     *
     * @param ticketId The ID of the ticket to fetch the reply template for
     * @return the reply template mapped to its data model
     * @throws HttpClient2Exception.TransportException if the request could not be executed
     * @throws HttpClient2Exception.ServerException if the server answers with an error status
     */
    suspend fun getReplyTemplate(ticketId: Long) = run {
        val request =
            TicketRemoteUtil.getReplyTemplateRequestBuilder(ticketId)
        // Same wrapping as the private note forward template: only execution failures become
        // TransportException.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            response.body<ReplyTemplateApiResponse>().toDataModel()
        } else {
            // Gives the global handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
