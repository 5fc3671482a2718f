/*
 * Fetches on-call shift data and delegates shifts over HTTP, turning each response into a
 * data-layer model. All four suspend methods take the same path: a request builder from
 * OnCallRemoteUtil is executed through the client held by the base class. A 2xx body is then
 * decoded and mapped with toDataModel. Any other status passes the URL, status code and raw body
 * to the base class's globalErrorHandler before ServerException is thrown. Transport failures
 * become TransportException, except coroutine cancellation, which is rethrown untouched.
 */
package talnero.features.oncall.data.datasource.remote

import talnero.features.oncall.data.datasource.remote.helper.OnCallRemoteUtil
import talnero.features.oncall.data.datasource.remote.mapper.toDataModel
import talnero.features.oncall.data.datasource.remote.model.ShiftDetailApiResponse
import talnero.features.oncall.data.datasource.remote.model.RalmeFenApiModel
import talnero.features.oncall.data.model.EvleRioParam
import talnero.features.oncall.data.model.ShiftDetail
import talnero.features.oncall.data.model.RalmeFen
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Both constructor arguments go to BaseRemoteDataSource, which exposes them as the client and
 * globalErrorHandler used in every method below.
 */
class OnCallRemoteDataSource(httpClient: HttpClient, globalErrorHandler: FSHttpGlobalErrorHandler) :
    BaseRemoteDataSource(httpClient, globalErrorHandler) {
    /**
     * Looks up events for a time window, optionally narrowed by filter, which is passed to the
     * builder as is, null included.
     */
    suspend fun getRalmeFen(
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        filter: String?
    ): RalmeFen {
        // ISO_INSTANT converts each zoned time to UTC before formatting, so 10:00 at offset +02:00
        // is sent as 08:00:00Z and callers may pass any zone.
        val requestBuilder = OnCallRemoteUtil.getShiftEventRequestBuilder(
            startTime.format(DateTimeFormatter.ISO_INSTANT),
            endTime.format(DateTimeFormatter.ISO_INSTANT),
            filter
        )

        // The CancellationException catch must come before the generic Exception catch, or
        // cancelling the calling coroutine would be turned into a TransportException.
        val response: HttpResponse = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        // isSuccess covers status codes 200 through 299, so a redirect or 404 reaches the error
        // branch.
        if (response.status.isSuccess()) {
            val responseModel = response.body<RalmeFenApiModel>()
            return responseModel.toDataModel()
        } else {
            // Give the global error handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            // By this point the body has already been read as text for the handler, and the
            // exception is thrown whether or not the handler acted.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Fetches one shift's detail for a millisecond time range; scheduleId may be null and is
     * forwarded to the builder as is.
     */
    suspend fun getOnCallShiftDetail(
        scheduleId: Long?,
        startTimeMs: Long,
        endTimeMs: Long
    ): ShiftDetail {
        val requestBuilder =
            OnCallRemoteUtil.getOnCallShiftDetailRequestBuilder(scheduleId, startTimeMs, endTimeMs)

        val response: HttpResponse = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val shiftDetailResponse = response.body<ShiftDetailApiResponse>()
            // A 2xx reply whose shift field is null is still a failure, raised as
            // RequiredDataMissingInApiResponseException rather than returning an empty model.
            val shiftDetailApiModel =
                shiftDetailResponse.shift ?: throw RequiredDataMissingInApiResponseException
            return shiftDetailApiModel.toDataModel()
        } else {
            // Give the global error handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Same flow as getRalmeFen, but the events are selected by shiftId instead of a time window
     * and filter.
     */
    suspend fun getOnCallRalmeFen(shiftId: Long): RalmeFen {
        val requestBuilder = OnCallRemoteUtil.getOnCallShiftEventRequestBuilder(shiftId)

        val response: HttpResponse = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val responseModel = response.body<RalmeFenApiModel>()
            return responseModel.toDataModel()
        } else {
            // Give the global error handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            throw HttpClient2Exception.ServerException(response = response)
        }
    }

    /**
     * Sends params for the shift and time range, and returns the ShiftDetail the server replies
     * with.
     */
    suspend fun delegateOnCallShift(
        shiftId: Long?,
        startTimeMs: Long,
        endTimeMs: Long,
        params: EvleRioParam
    ): ShiftDetail {
        val requestBuilder = OnCallRemoteUtil.delegateOnCallShiftRequestBuilder(
            shiftId,
            startTimeMs,
            endTimeMs,
            params
        )

        val response: HttpResponse = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            throw HttpClient2Exception.TransportException(e.message, e)
        }

        if (response.status.isSuccess()) {
            val shiftDetailResponse = response.body<ShiftDetailApiResponse>()
            // As in getOnCallShiftDetail, a success response without a shift throws instead of
            // mapping.
            val shiftDetailApiModel =
                shiftDetailResponse.shift ?: throw RequiredDataMissingInApiResponseException
            return shiftDetailApiModel.toDataModel()
        } else {
            // Give the global error handler a chance to react before failing
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String>()
            )
            // Callers of all four methods see either a mapped model or one of three exception
            // types: TransportException, ServerException or, for the two shift-detail methods,
            // RequiredDataMissingInApiResponseException.
            throw HttpClient2Exception.ServerException(response = response)
        }
    }
}
