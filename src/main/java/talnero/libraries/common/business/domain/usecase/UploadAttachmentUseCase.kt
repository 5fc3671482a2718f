/*
 * Uploads one device attachment by handing it straight to the repository and returning the
 * Attachment it produces, with no checks or mapping in between.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UploadAttachmentUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<UserDeviceAttachment2, Attachment>(dispatcher) {
    override suspend fun execute(param: UserDeviceAttachment2): Attachment {
        // Any exception thrown by the repository leaves execute unchanged.
        return commonBusinessRepository.uploadAttachment(param)
    }
}
