package talnero.features.ticket.data.datasource.remote

import androidx.compose.runtime.internal.StabilityInferred
import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.freddy.toDataModel
import talnero.features.ticket.data.datasource.remote.model.request.EditTicketParam
import talnero.features.ticket.data.datasource.remote.model.response.PostResponse
import talnero.features.ticket.data.datasource.remote.model.response.TicketPropertiesResult
import talnero.features.ticket.data.datasource.remote.model.response.freddy.GenerateFreddyTextApiModel
import talnero.features.ticket.data.model.EditNoteParam
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.ticket.lib.data.model.Ticket2
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class TicketRemoteDataSource @Inject constructor() : BaseRemoteDataSource() {

    /**
     * Executes the request; any failure while sending it is reported as a transport exception.
     */
    private suspend inline fun HttpRequestBuilder.executeInMigration(): HttpResponse {
        // Every exception from sending, including network and client errors, becomes a
        // TransportException, so callers tell transport failures apart from the ServerException
        // thrown for non-2xx replies.
        return try {
            HttpStatement(this, getClient()).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
    }

    suspend fun editNote(ticketId: Long, editNoteParam: EditNoteParam) {
        val response = TicketRemoteUtil.editNoteRequestBuilder(ticketId, editNoteParam).executeInMigration()
        when {
            response.status.isSuccess() -> {
                // The parsed body is discarded, but parsing still runs, so a malformed 2xx body
                // fails this call.
                response.body<PostResponse>()
            }
            else -> {
                // The global handler gets the URL, status code and error body before the throw;
                // the ServerException is thrown whatever the handler does.
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    @Throws(HttpClient2Exception.ServerException::class)
    suspend fun editTicketProperties(editTicketParam: EditTicketParam): Ticket2 {
        val response = TicketRemoteUtil.editTicketRequestBuilder(editTicketParam).executeInMigration()
        when {
            response.status.isSuccess() -> {
                // A 2xx reply without a ticket is treated as a failure, not returned as null.
                return response.body<TicketPropertiesResult>().ticket?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
            }
            else -> {
                // Same order as in editNote: global handler first, then ServerException.
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    suspend fun executeCyraTia(ticketId: Long, scenarioId: Long) {
        val response = TicketRemoteUtil.getExecuteCyraTiaRequestBuilder(ticketId, scenarioId).executeInMigration()
        when {
            response.status.isSuccess() -> {
                // Only the status matters here; no content is read into a model.
                response.body<Unit>()
            }
            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

    /**
     * The return type comes from toDataModel(), since the error branch always throws.
     */
    suspend fun generateResolutionNotes(ticketId: Long, allowNeededDetails: Boolean) = run {
        val response = TicketRemoteUtil.generateResolutionNotesRequestBuilder(ticketId, allowNeededDetails).executeInMigration()
        when {
            response.status.isSuccess() -> {
                response.body<GenerateFreddyTextApiModel>().toDataModel()
            }
            else -> {
                globalErrorHandler.handleGlobalErrorIfAvailable(
                    response.request.url.toString(),
                    response.status.value,
                    response.body()
                )
                throw HttpClient2Exception.ServerException(response = response)
            }
        }
    }

}
