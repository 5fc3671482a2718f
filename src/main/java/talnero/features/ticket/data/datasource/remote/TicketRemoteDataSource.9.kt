package talnero.features.ticket.data.datasource.remote

import talnero.features.ticket.data.datasource.remote.helper.TicketRemoteUtil
import talnero.features.ticket.data.datasource.remote.mapper.form.toDataModel
import talnero.features.ticket.data.datasource.remote.mapper.toDataModel
import talnero.features.ticket.data.datasource.remote.model.response.ScenarioAutomationsAPIResponse
import talnero.features.ticket.data.datasource.remote.model.response.TicketSolutionApiModel
import talnero.features.ticket.data.datasource.remote.model.response.form.TicketTemplateDetailsApiModel
import talnero.features.ticket.data.model.form.TicketTemplateDetails
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Each call sends one request and either returns mapped data models or throws; no result is kept
 * between calls.
 */
class TicketRemoteDataSource : BaseRemoteDataSource() {

    suspend fun getTicketScenarioAutomations() = run {
        val request = TicketRemoteUtil.getScenarioAutomationsRequestBuilder()
        // Failures while sending the request are reported as transport errors.
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        // isSuccess accepts only 2xx statuses; every other status takes the error branch.
        if (response.status.isSuccess()) {
            val responseBody = response.body<ScenarioAutomationsAPIResponse>()
            responseBody.scenarioAutomations.map { it.toDataModel() }
        } else {
            // The global handler gets the request URL, status code and raw body first;
            // ServerException is thrown afterwards whatever the handler does.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(httpResponse = response)
        }
    }

    suspend fun getTicketSolutions(ticketId: Long, filter: String) = run {
        val request = TicketRemoteUtil.getTicketSolutionsRequestBuilder(ticketId, filter)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            // Any exception from execute becomes a TransportException that keeps its message and
            // original cause.
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // The body is read as a bare list, unlike the scenario automations response, where the
            // list sits inside a wrapper object.
            response.body<List<TicketSolutionApiModel>>()
                .map { it.toDataModel() }
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(httpResponse = response)
        }
    }

    suspend fun getTicketTemplateDetails(ticketTemplateId: Long): TicketTemplateDetails {
        val request = TicketRemoteUtil.getTicketTemplateDetails(ticketTemplateId)
        val response = try {
            HttpStatement(request, client).execute()
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            // A success response whose ticketTemplate is null throws
            // RequiredDataMissingInApiResponseException instead of returning null, so callers
            // always receive a mapped TicketTemplateDetails.
            return response
                .body<TicketTemplateDetailsApiModel>()
                .ticketTemplate?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(httpResponse = response)
        }
    }

}
