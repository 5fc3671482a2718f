/*
 * Fetches an attachment's URL by passing the attachment id and an optional approval token from
 * Param to the shared repository.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.AttachmentUrl
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAttachmentUrlUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<GetAttachmentUrlUseCase.Param, AttachmentUrl>(dispatcher) {

    override suspend fun execute(parameter: Param): AttachmentUrl {
        return commonBusinessRepository.getAttachmentUrl(parameter.attachmentId, parameter.approvalToken)
    }

    /**
     * approvalToken defaults to null, so Param(id) is enough when no token is needed.
     */
    data class Param(
        val attachmentId: Long,
        val approvalToken: String? = null
    )
}
