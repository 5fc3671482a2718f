/*
 * Calls three user endpoints (the bootstrap profile, the day-pass consumption status and day-pass
 * consumption), and every call follows the same sequence. A request builder from UserRemoteUtil is
 * executed with the inherited client, a 2xx body is decoded and mapped to a data model, and any
 * other status is first reported to the inherited global error handler and then thrown as
 * ServerException. Coroutine cancellation passes through unchanged, while every other failure
 * during sending becomes TransportException.
 */
package talnero.libraries.user.data.datasource.remote

import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.user.data.datasource.model.BootstrapMeResponse
import talnero.libraries.user.data.datasource.model.ConsumeDayPassAPIResponseModel
import talnero.libraries.user.data.datasource.model.DayPassConsumptionStatusAPIModel
import talnero.libraries.user.data.datasource.remote.helper.UserRemoteUtil
import talnero.libraries.user.data.datasource.remote.mapper.toDataModel
import talnero.libraries.user.data.model.user.BootstrapMe
import talnero.libraries.user.data.model.ConsumeDayPassResponse
import talnero.libraries.user.data.model.DayPassConsumptionStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

class UserRemoteDataSource(
    httpClient: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(httpClient, globalErrorHandler) {

    /**
     * Maps only the agent part of the decoded body, so a successful reply alone does not guarantee
     * a result.
     */
    suspend fun getBootstrapMe(): BootstrapMe {
        val requestBuilder = UserRemoteUtil.getBootstrapMeRequestBuilder()

        // Failures while sending the request are reported as transport errors
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // This catch must come before the generic Exception catch, otherwise cancellation
            // would be wrapped as TransportException and the caller would not see a normal
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Any exception other than a cancellation from sending or awaiting the reply is
            // rethrown as TransportException, keeping the cause.
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val responseBody = response.body<BootstrapMeResponse>()
            // A 2xx reply whose agent is missing or null throws IllegalArgumentException instead
            // of returning null.
            return responseBody.agent?.toDataModel()
                ?: throw IllegalArgumentException("Agent is null in response.")
        } else {
            // Receives the URL, the numeric status (for example 401) and the raw body as text
            // before anything is thrown, so global handling runs even if the caller catches the
            // exception.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            // Carries the whole response, so callers can inspect its status.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Unlike getBootstrapMe, the whole decoded body is mapped, with no null check here.
     */
    suspend fun getDayPassConsumptionStatus(): DayPassConsumptionStatus {
        val requestBuilder = UserRemoteUtil.getDayPassConsumptionStatusRequestBuilder()

        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val responseBody = response.body<DayPassConsumptionStatusAPIModel>()
            return responseBody.toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Each call executes a new request, and no retry happens in this method.
     */
    suspend fun consumeDayPass(): ConsumeDayPassResponse {
        val requestBuilder = UserRemoteUtil.consumeDayPassRequestBuilder()

        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }
        if (response.status.isSuccess()) {
            val responseBody = response.body<ConsumeDayPassAPIResponseModel>()
            return responseBody.toDataModel()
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
