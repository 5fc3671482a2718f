/*
 * Submits a service catalog request after uploading its attachments, then records a
 * request-service action for app review. Attachments are uploaded first and their ids are passed
 * to the repository post. A server error is parsed for messages under "base", or else
 * "business_rules", and rethrown as PostServiceCatalogRequestError when any exist; otherwise the
 * original exception propagates.
 */
package talnero.features.supportportal.domain.usecase.servicecatalog

import androidx.annotation.VisibleForTesting
import talnero.features.supportportal.data.repository.ServiceCatalogSupportRepository
import talnero.features.supportportal.domain.usecase.servicecatalog.model.PostServiceCatalogRequestError
import talnero.features.supportportal.domain.usecase.servicecatalog.model.PostServiceCatalogRequestErrorApiModel
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import io.ktor.client.call.body
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class PostServiceCatalogRequestUseCase(
    private val serviceCatalogSupportRepository: ServiceCatalogSupportRepository,
    private val uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
    @get:VisibleForTesting
    val appReviewUseCase: AppReviewUseCase,
    dispatcher: CoroutineDispatcher
) : UseCase<PostServiceCatalogRequestUseCase.Param, Unit>(dispatcher) {
    override suspend fun execute(parameters: Param) {
        // getOrThrow rethrows a failed upload, so nothing is posted unless the upload result
        // succeeds.
        val uploadedAttachment = uploadMultipleAttachmentUseCase(parameters.attachments).getOrThrow()
        val attachmentIds = uploadedAttachment.map { it.id }

        try {
            serviceCatalogSupportRepository.postServiceCatalogRequest(
                parameters.serviceCatalogRequestItemDomainModel,
                attachmentIds
            )

            // Reached only when the post did not throw, so failed requests are never recorded for
            // app review.
            updateUserActionForAppReview()

        } catch (e: HttpClient2Exception.ServerException) {
            // A body that cannot be deserialized becomes null, which leads to rethrowing the
            // original server exception rather than a parsing error.
            val serializedModel = try {
                e.response.body<PostServiceCatalogRequestErrorApiModel>()
            } catch (throwable: Exception) {
                null
            }

            // "base" wins when present; "business_rules" is read only if "base" is absent. For an
            // error of {"business_rules":["Limit reached"]}, messages becomes ["Limit reached"].
            val baseMessages = serializedModel?.error?.run { get("base") ?: get("business_rules") }
            val messages = baseMessages?.jsonArray?.map {
                it.jsonPrimitive.content
            }

            // A null or empty message list falls through to rethrowing e unchanged.
            if (!messages.isNullOrEmpty()) {
                throw PostServiceCatalogRequestError(messages)
            }

            throw e
        }
    }

    private suspend fun updateUserActionForAppReview() {
        appReviewUseCase(AppReviewUseCase.Param(AppReviewUseCase.UserAction.RequestService))
    }

    data class Param(
        val serviceCatalogRequestItemDomainModel: ServiceCatalogRequestItemDomainModel,
        val attachments: List<UserDeviceAttachment2>
    )
}
