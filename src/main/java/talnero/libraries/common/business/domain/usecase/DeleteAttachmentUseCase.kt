/*
 * Deletes one attachment by id by passing the id straight to the shared repository; the dispatcher
 * is handed to the base UseCase.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAttachmentUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<Long, Unit>(dispatcher) {

    override suspend fun execute(attachmentId: Long) {
        commonBusinessRepository.deleteAttachment(attachmentId)
    }
}
