/*
 * Fetches and updates approvals over HTTP and turns each reply into a data model or an exception.
 * Each of the four suspend methods follows the same path. A request builder from
 * ApprovalsRemoteUtil is run through the inherited client, and any failure to get a reply becomes
 * a TransportException. A non-success status is passed to the inherited global error handler and
 * then raised as a ServerException. A successful reply is decoded with Ktor's body() into a
 * response model and mapped with toDataModel, or in updateApproval it is read as Unit.
 */
package talnero.libraries.approval.lib.data.datasource.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

import talnero.libraries.approval.lib.data.datasource.remote.helper.ApprovalsRemoteUtil
import talnero.libraries.approval.lib.data.datasource.remote.mapper.toDataModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalDetailResponseModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalListResponseApiModel
import talnero.libraries.approval.lib.data.datasource.remote.model.ModuleApprovalsResponseModel
import talnero.libraries.approval.lib.data.mapper.toDataModel
import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ApprovalsList
import talnero.libraries.approval.lib.data.model.ModuleApprovals
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.libraries.common.base.data.datasource.remote.BaseRemoteDataSource
import talnero.libraries.common.base.data.datasource.remote.httpclient.FSHttpGlobalErrorHandler
import talnero.libraries.common.business.data.exception.RequiredDataMissingInApiResponseException
import talnero.libraries.httpclient2.exception.HttpClient2Exception.ServerException
import talnero.libraries.httpclient2.exception.HttpClient2Exception.TransportException

/**
 * Holds no state of its own. The client and error handler go to BaseRemoteDataSource, and the
 * methods use them through its client and globalErrorHandler members.
 */
class ApprovalsRemoteDatasource(
    client: HttpClient,
    globalErrorHandler: FSHttpGlobalErrorHandler
) : BaseRemoteDataSource(client, globalErrorHandler) {

    @Throws(ServerException::class)
    suspend fun getApprovalDetail(id: String): ApprovalDetail {
        val requestBuilder = ApprovalsRemoteUtil.getApprovalDetailRequestBuilder(id)
        val response = try {
            // Any exception other than a cancellation from execute is wrapped, so callers can tell
            // a request that got no reply apart from a ServerException.
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // This catch must come before the general Exception catch. CancellationException is
            // itself an Exception, so without it a cancelled coroutine would be wrapped as a
            // TransportException instead of stopping normally.
            throw e
        } catch (exception: Exception) {
            throw TransportException(exception.message, exception)
        }

        // isSuccess accepts only 2xx statuses. A 204, for example, takes this branch, while a 404
        // goes to the else branch.
        if (response.status.isSuccess()) {
            val body = response.bodyAsText()
            // The body is parsed into a generic JSON tree only to inspect its keys. A body that is
            // not valid JSON, or not a JSON object, makes these calls throw their own parsing
            // errors rather than a ServerException.
            val json = Json.parseToJsonElement(body).jsonObject
            // The response must carry an "approval" object before it is decoded.
            val isApprovalPresent = json.containsKey("approval")

            // A missing "approval" key counts as a server error. If the key is present but its
            // value decodes to null, the code below throws
            // RequiredDataMissingInApiResponseException instead.
            if (!isApprovalPresent) throw ServerException(response = response)

            val responseModel = response.body<ApprovalDetailResponseModel>()

            return responseModel.approval
                ?.toDataModel() ?: throw RequiredDataMissingInApiResponseException
        } else {
            // The handler receives the request URL, the numeric status such as 401, and the raw
            // body before the exception is thrown. Global handling therefore runs, and the caller
            // still gets the ServerException.
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )

            throw ServerException(response = response)
        }
    }

    suspend fun getApprovalDetailApprovals(
        id: Long,
        type: ApprovalModuleType
    ): ModuleApprovals {
        val requestBuilder = ApprovalsRemoteUtil.getApprovalDetailApprovalsRequestBuilder(
            id,
            type
        )
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            throw TransportException(exception.message, exception)
        }

        if (response.status.isSuccess()) {
            // This reply is decoded straight into the model without a key check. A decoding
            // failure therefore surfaces as whatever body() throws.
            val responseModel = response.body<ModuleApprovalsResponseModel>()

            return responseModel.toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )

            throw ServerException(response = response)
        }
    }

    @Throws(ServerException::class, TransportException::class)
    suspend fun getApprovalList(page: Int): ApprovalsList {
        // The page number is passed unchanged to the request builder, which decides how it appears
        // in the request.
        val requestBuilder = ApprovalsRemoteUtil.getApprovalListRequestBuilder(page)
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            throw TransportException(exception.message, exception)
        }

        if (response.status.isSuccess()) {
            val responseModel = response.body<ApprovalListResponseApiModel>()
            // The whole list response is mapped in one step. Paging data, if the model carries
            // any, comes from the server reply and not from the page argument.
            return responseModel.toDataModel()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )

            throw ServerException(response = response)
        }
    }

    suspend fun updateApproval(
        id: Long,
        status: UpdateApprovalStatus,
        comment: String?
    ) {
        val requestBuilder = ApprovalsRemoteUtil.updateApprovalRequestBuilder(
            id,
            status,
            comment
        )
        val response = try {
            HttpStatement(requestBuilder, client).execute()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (exception: Exception) {
            throw TransportException(exception.message, exception)
        }

        if (response.status.isSuccess()) {
            // On success nothing is returned. The body is read as Unit only so that the reply is
            // consumed, and the method then completes normally.
            response.body<Unit>()
        } else {
            globalErrorHandler.handleGlobalErrorIfAvailable(
                response.request.url.toString(),
                response.status.value,
                response.body<String?>()
            )

            // Callers find out about a failed update only through this exception or a
            // TransportException, since the function returns Unit either way.
            throw ServerException(response = response)
        }
    }
}
