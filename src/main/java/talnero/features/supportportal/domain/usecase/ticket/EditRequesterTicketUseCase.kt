/*
 * Sends edited form fields for an existing requester ticket to the repository, with no attachment
 * upload and no app review step. Server errors get the same mapping as in ticket creation. A body
 * readable as SupportCreateEditTicketErrorResponse with a non-empty "business_rules" array becomes
 * SupportCreateEditTicketError carrying those messages. Every other server error is rethrown as
 * is.
 */
package talnero.features.supportportal.domain.usecase.ticket

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import talnero.features.supportportal.data.model.ticket.EditRequesterTicketParam
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.features.supportportal.domain.usecase.ticket.model.SupportCreateEditTicketError
import talnero.features.supportportal.domain.usecase.ticket.model.SupportCreateEditTicketErrorResponse
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.util.reflect.typeInfoImpl

class EditRequesterTicketUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository
) : UseCase<EditRequesterTicketUseCase.EditRequesterTicketUseCaseParam, Unit>(dispatcher) {

    data class EditRequesterTicketUseCaseParam(
        val ticketId: Long,
        val ticketProperties: List<FormFieldDomainModel>
    )

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute(params: EditRequesterTicketUseCaseParam) {
        try {
            // The ticket id and properties travel together in one parameter object. On success
            // execute simply returns Unit.
            ticketSupportPortalRepository.editTicketForRequester(EditRequesterTicketParam(params.ticketId, params.ticketProperties))
        } catch (e: HttpClient2Exception.ServerException) {
            // An unreadable error body is treated as having no business rule messages
            val errorResponse = try {
                // Ktor type info for the error body is built from the reified type; javaType
                // requires the ExperimentalStdlibApi opt-in on execute.
                val errorType = typeOf<SupportCreateEditTicketErrorResponse>()
                val typeInfo = typeInfoImpl(errorType.javaType, SupportCreateEditTicketErrorResponse::class, errorType)
                // A null body fails the non-null cast and is caught below, giving null.
                e.response.call.bodyNullable(typeInfo) as SupportCreateEditTicketErrorResponse
            } catch (exception: Exception) {
                null
            }
            val errorMessages = errorResponse?.let { getErrorMessages(it) }
            // Null covers an unreadable body, a missing error map or a missing key, and empty
            // covers an empty array. In all these cases the caller still receives the original
            // HTTP failure.
            if (errorMessages.isNullOrEmpty()) {
                throw e
            }
            // For example, business_rules of ["Title too long"] yields an error with that single
            // message.
            throw SupportCreateEditTicketError(errorMessages)
        }
    }

    /**
     * Maps error["business_rules"] to the content of each primitive element, so ["x"] gives
     * listOf("x"). Returns null when the map or key is missing.
     */
    private fun getErrorMessages(errorResponse: SupportCreateEditTicketErrorResponse): List<String>? {
        val businessRulesError = errorResponse.error?.get("business_rules") ?: return null
        return businessRulesError.jsonArray?.map { entry -> entry.jsonPrimitive.content }
    }
}
