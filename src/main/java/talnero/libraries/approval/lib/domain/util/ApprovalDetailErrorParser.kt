/*
 * Turns a failed server response into an ApprovalDetailError built from the body's reason, or
 * falls back to the original exception.
 */
package talnero.libraries.approval.lib.domain.util

import talnero.libraries.approval.lib.domain.model.ApprovalDetailError
import talnero.libraries.approval.lib.domain.model.ApprovalDetailErrorModel
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class ApprovalDetailErrorParser {
    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        val errorModel = try {
            e.response.body<ApprovalDetailErrorModel>()
        } catch (e: Exception) {
            null
        }
        // A null reason becomes an empty message, and a body that cannot be read rethrows e
        // unchanged.
        errorModel?.let { throw ApprovalDetailError(it.reason.orEmpty()) } ?: throw e
    }
}
