/*
 * Turns a server error from creating or editing a ticket into a thrown TicketCreateEditError. It
 * reads the response body as CommonErrorModelApiV2 and maps the code of its first error to a
 * specific error type. When the body can't be read, holds no errors, or carries an unrecognised
 * code, the original exception is rethrown instead.
 */
package talnero.features.ticket.domain.usecase.properties.utils

import talnero.features.ticket.domain.model.TicketCreateEditError
import talnero.libraries.common.business.data.datasource.remote.model.CommonErrorModelApiV2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body

class CreateEditTicketErrorParser {

    suspend fun parseError(e: HttpClient2Exception.ServerException): Nothing {
        // Any failure reading or deserialising the body is swallowed and becomes null, which leads
        // to rethrowing e.
        val model = try {
            e
                .response
                .call
                .body<CommonErrorModelApiV2>()
        } catch (e: Exception) {
            null
        }

        val error =
            model?.errors?.firstOrNull()?.let { errorModel ->
                when (errorModel.code) {
                    "datatype_mismatch" -> {
                        // Field "priority" and message "is invalid" give "priority is invalid". A
                        // missing field leaves a leading space.
                        TicketCreateEditError.InvalidValueOrDataTypeError(
                            errorModel.field.orEmpty() + " " +
                                errorModel.message.orEmpty()
                        )
                    }

                    "invalid_value" -> {
                        TicketCreateEditError.InvalidValueOrDataTypeError(
                            errorModel.field.orEmpty() + " " +
                                errorModel.message.orEmpty()
                        )
                    }

                    "violated_business_rules" -> {
                        TicketCreateEditError.ViolatedBusinessRulesError(
                            errorModel.message.orEmpty()
                        )
                    }

                    "violated_closure_rules" -> {
                        // Only the keys of the description map are kept. A null description gives
                        // an empty list.
                        TicketCreateEditError.ViolatedClosureRulesError(
                            errorModel.description?.keys?.toList() ?: emptyList()
                        )
                    }

                    else -> {
                        null
                    }
                }
            }

        if (error != null) throw error

        // Reached for unrecognised codes and unreadable bodies. It rethrows the original
        // ServerException.
        throw e
    }
}
