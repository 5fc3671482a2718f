/*
 * Creates a requester support ticket by uploading the given attachments first, then sending their
 * ids with the form fields to the repository, and reporting a successful creation to the app
 * review use case as an issue report. A server error whose body carries a non-empty
 * "business_rules" array is turned into SupportCreateEditTicketError with those messages. Any
 * other server error is rethrown unchanged. An upload failure surfaces before any ticket request
 * is made.
 */
package talnero.features.supportportal.domain.usecase.ticket

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import androidx.annotation.VisibleForTesting
import talnero.features.supportportal.data.model.ticket.CreateRequesterTicketParam
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.features.supportportal.domain.usecase.ticket.model.SupportCreateEditTicketError
import talnero.features.supportportal.domain.usecase.ticket.model.SupportCreateEditTicketErrorResponse
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import io.ktor.util.reflect.typeInfoImpl

class CreateRequesterTicketUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val appReviewUseCase: AppReviewUseCase
) : UseCase<CreateRequesterTicketUseCase.CreateRequesterTicketUseCaseParam, Unit>(dispatcher) {

    data class CreateRequesterTicketUseCaseParam(
        val attachments: List<UserDeviceAttachment2>,
        val ticketProperties: List<FormFieldDomainModel>
    )

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun execute(params: CreateRequesterTicketUseCaseParam) {
        /**
         * Uploads run first so their ids can go into the ticket request; if an upload fails,
         * getOrThrow throws here and no ticket is created.
         */
        val ids = uploadAttachment(params.attachments)
        try {
            ticketSupportPortalRepository.createTicketForRequester(CreateRequesterTicketParam(params.ticketProperties, ids))
            // Reached only after createTicketForRequester returns without throwing, so a rejected
            // ticket is never counted as an issue report for app review.
            updateUserActionForAppReview()
        } catch (e: HttpClient2Exception.ServerException) {
            // An unreadable error body is treated as having no business rule messages
            val errorResponse = try {
                // Builds Ktor type info from the reified type so the error body can be read as
                // SupportCreateEditTicketErrorResponse; javaType is why execute opts into
                // ExperimentalStdlibApi.
                val errorType = typeOf<SupportCreateEditTicketErrorResponse>()
                val typeInfo = typeInfoImpl(errorType.javaType, SupportCreateEditTicketErrorResponse::class, errorType)
                // A null body fails the cast to a non-null type, which is caught below and gives
                // null like any other unreadable body.
                e.response.call.bodyNullable(typeInfo) as SupportCreateEditTicketErrorResponse
            } catch (exception: Exception) {
                null
            }
            val errorMessages = errorResponse?.let { getErrorMessages(it) }
            // A missing error map, a missing business_rules key or an empty array all lead to
            // rethrowing the original server exception.
            if (!errorMessages.isNullOrEmpty()) {
                // For example, business_rules of ["Subject is required"] becomes a
                // SupportCreateEditTicketError holding that one message.
                throw SupportCreateEditTicketError(errorMessages)
            }
            throw e
        }
    }

    /**
     * Returns the content of each primitive in error["business_rules"], so ["a","b"] gives
     * listOf("a","b"). Returns null when the error map or the key is absent.
     */
    private fun getErrorMessages(errorResponse: SupportCreateEditTicketErrorResponse): List<String>? {
        val businessRulesError = errorResponse.error?.get("business_rules") ?: return null
        return businessRulesError.jsonArray?.map { entry -> entry.jsonPrimitive.content }
    }

    private suspend fun updateUserActionForAppReview() {
        appReviewUseCase.invoke(AppReviewUseCase.Param(AppReviewUseCase.UserAction.ReportIssue))
    }

    private suspend fun uploadAttachment(attachments: List<UserDeviceAttachment2>): List<Long> {
        // getOrThrow turns a failed upload result into a thrown exception, which propagates out of
        // execute.
        val uploadedAttachments: List<Attachment> = uploadMultipleAttachmentUseCase.invoke(attachments).getOrThrow()
        // Only the ids are passed to the ticket request, in the order the upload result lists
        // them.
        return uploadedAttachments.map { attachment -> attachment.id }
    }
}
