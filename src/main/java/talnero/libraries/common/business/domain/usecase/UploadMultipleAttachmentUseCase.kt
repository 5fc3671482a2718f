/*
 * Uploads a list of device attachments concurrently, one async coroutine per item, each through
 * the single-upload use case, and returns the uploaded attachments.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class UploadMultipleAttachmentUseCase(
    dispatcher: CoroutineDispatcher,
    val uploadAttachmentUseCase: UploadAttachmentUseCase
) : UseCase<List<UserDeviceAttachment2>, List<Attachment>>(dispatcher) {
    override suspend fun execute(params: List<UserDeviceAttachment2>) = coroutineScope {
        // awaitAll keeps input order, so result i belongs to params[i]. An empty list gives an
        // empty result without any upload.
        params.map {
            async {
                when (val result = uploadAttachmentUseCase(it)) {
                    is FSResult.Success -> {
                        result.data
                    }

                    is FSResult.Error -> {
                        // The first failure cancels the remaining uploads through coroutineScope
                        // and is rethrown. Attachments already uploaded are neither returned nor
                        // removed.
                        throw result.exception
                    }
                }
            }
        }.awaitAll()
    }
}
