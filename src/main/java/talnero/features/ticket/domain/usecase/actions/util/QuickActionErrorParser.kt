/*
 * Turns a server error into a QuickActionError subtype chosen by the first error's code, and
 * rethrows the original exception when the body won't parse, lists no errors or has an unknown
 * code.
 */
package talnero.features.ticket.domain.usecase.actions.util

import talnero.features.ticket.domain.model.QuickActionError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class QuickActionErrorParser {

    suspend fun parseError(error: HttpClient2Exception.ServerException): Nothing {
        val errorModel = try {
            error.response.body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }

        errorModel?.errors?.firstOrNull()?.let {
            // Closure-rule errors keep only the description's keys, or an empty list when
            // description is null; unknown codes yield null and fall through to the rethrow.
            when (it.code) {
                "violated_business_rules" -> QuickActionError.ViolatedBusinessRulesError(it.message.orEmpty())

                "violated_closure_rules" -> QuickActionError.ViolatedClosureRulesError(
                    it.description?.keys?.toList()
                        .orEmpty()
                )

                else -> null
            }?.let { throw it }
        }

        throw error
    }
}
