/*
 * Updates an attachment for a shared attachable item by forwarding both ids to the business
 * repository, with no result returned.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateAttachmentUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository,
) : UseCase<UpdateAttachmentUseCase.Param, Unit>(coroutineDispatcher) {
    override suspend fun execute(param: Param) {
        commonBusinessRepository.updateAttachment(param.sharedAttachableId, param.attachmentId)
    }

    /**
     * Both ids are Long, so the named fields keep them apart: sharedAttachableId is passed to the
     * repository first, attachmentId second.
     */
    data class Param(
        val sharedAttachableId: Long,
        val attachmentId: Long,
    )
}
