package talnero.features.ticket.data.datasource.remote

import androidx.compose.runtime.internal.StabilityInferred
import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.model.request.CreateTicketParam
import talnero.features.ticket.data.datasource.remote.model.response.TicketPropertiesResult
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

@StabilityInferred(parameters = 0)
class TicketRemoteDataSource : BaseRemoteDataSource() {

	/**
	 * Sends the request built from param and returns the ticket from the response mapped to
	 * Ticket2.
	 */
	suspend fun createTicketProperties(
		param: CreateTicketParam
	): Ticket2 {
		val request: HttpRequestBuilder = TicketRemoteUtil.createTicketRequestBuilder(param)
		// Failures while sending the request are reported as transport errors
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			// A successful status with no ticket in the body still counts as a failure. It throws
			// RequiredDataMissingInApiResponseException instead of returning null.
			return response.body<TicketPropertiesResult>().ticket?.toDataModel()
				?: throw RequiredDataMissingInApiResponseException
		} else {
			// The global handler receives the URL, the status code and the raw body text first.
			// The ServerException below is thrown whether or not the handler acts.
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	/**
	 * preserveParent is passed to the request builder together with the ids.
	 */
	suspend fun deleteForeverTickets(
		ticketIDs: List<Long>,
		preserveParent: Boolean
	): Unit {
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteForeverTicketsBuilder(
			ticketIDs, preserveParent
		)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			// The success body is read as Unit, so its content is ignored and only the status
			// decides the outcome.
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	suspend fun deleteNote(noteId: Long): Unit {
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteNoteRequestBuilder(noteId)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}

	suspend fun deleteTickets(
		ticketIDs: List<Long>
	): Unit {
		val request: HttpRequestBuilder = TicketRemoteUtil.deleteTicketsRequestBuilder(ticketIDs)
		val response: HttpResponse = try {
			HttpStatement(request, client).execute()
		} catch (e: Exception) {
			throw HttpClient2Exception.TransportException(e.message, e)
		}
		if (response.status.isSuccess()) {
			return response.body<Unit>()
		} else {
			globalErrorHandler.handleGlobalErrorIfAvailable(
				response.request.url.toString(),
				response.status.value,
				response.body<String?>()
			)
			throw HttpClient2Exception.ServerException(response = response)
		}
	}
}
