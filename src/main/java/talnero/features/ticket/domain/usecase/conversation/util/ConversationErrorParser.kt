/*
 * Turns a server error from posting a conversation response into a PostResponseError when the
 * response body names a known error code. Otherwise it rethrows the original exception.
 */
package talnero.features.ticket.domain.usecase.conversation.util

import talnero.features.ticket.domain.model.PostResponseError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class ConversationErrorParser {

    suspend fun parseError(exception: HttpClient2Exception.ServerException): Nothing {
        // If the body cannot be read as CommonErrorModelApiV2, errorModel is null. The code then
        // falls through to the else branch.
        val errorModel: CommonErrorModelApiV2? = try {
            exception.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }
        // Only the first error in the list decides the outcome. An empty list also falls through
        // to the else branch.
        val error = errorModel?.errors?.firstOrNull()
        when (error?.code) {
            "violated_closure_rules" ->
                throw PostResponseError.ViolatedClosureRuleError(
                    error
                        ?.description
                        ?.keys
                        ?.toList().orEmpty()
                )

            "violated_business_rules" ->
                throw PostResponseError.ViolatedBusinessRulesError(error?.message.orEmpty())

            else -> throw exception
        }
    }
}
