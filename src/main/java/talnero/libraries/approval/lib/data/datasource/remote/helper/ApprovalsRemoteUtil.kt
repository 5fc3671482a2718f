/*
 * Builds Ktor request builders for the approval endpoints: a paged list limited to ticket and
 * change approvals, a lookup by approval token, the approvals of one ticket or change, and a
 * status update. Each function returns an unsent builder holding only path, query, method and, for
 * the update, a JSON body.
 */
package talnero.libraries.approval.lib.data.datasource.remote.helper

import talnero.libraries.approval.lib.data.datasource.remote.model.request.UpdateApprovalRequestParam
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import io.ktor.client.request.request as httpRequestBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

object ApprovalsRemoteUtil {
    fun getApprovalListRequestBuilder(page: Int): HttpRequestBuilder =
        httpRequestBuilder {
            url { path("public/approvals.json") }
            // Ktor's parameter appends rather than replaces, so both values are kept as
            // types[]=tickets&types[]=itil_changes.
            parameter("types[]", "tickets")
            parameter("types[]", "itil_changes")
            parameter("page", page)
            method = HttpMethod.Get
        }

    fun getApprovalDetailRequestBuilder(token: String): HttpRequestBuilder =
        httpRequestBuilder {
            url {
                path("/public/approvals/token.json")
                // The token is sent as the value query parameter, which Ktor URL-encodes.
                parameters.append("value", token)
                parameters.append("do_not_redirect_to_approvable", "true")
            }
            contentType(ContentType.Application.Json)
            method = HttpMethod.Get
        }

    fun getApprovalDetailApprovalsRequestBuilder(
        id: Long,
        moduleType: ApprovalModuleType
    ): HttpRequestBuilder =
        httpRequestBuilder {
            // The module type picks the middle path segment, so id 42 yields
            // /api/_/<segment>/42/approvals.
            url { path(String.format("/api/_/%s/%s/approvals", ApprovalsRemoteUtilKt.getModuleApprovalPath(moduleType), id)) }
            method = HttpMethod.Get
        }

    fun updateApprovalRequestBuilder(
        id: Long,
        status: UpdateApprovalStatus,
        comment: String?
    ): HttpRequestBuilder {
        // The enum is reduced to its value string before serialization, and the comment may be
        // null.
        val param = UpdateApprovalRequestParam(status = status.value, comment = comment)
        return httpRequestBuilder {
            url { path(String.format("/api/_/approvals/%s", id)) }
            method = HttpMethod.Put
            contentType(ContentType.Application.Json)
            setBody(param)
        }
    }
}
