/*
 * Updates several attachments for one shared attachable id by running the single-attachment update
 * use case concurrently, one coroutine per id, and fails the whole call if any update returns an
 * error.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class UpdateMultipleAttachmentUseCase(
    dispatcher: CoroutineDispatcher,
    val updateAttachmentUseCase: UpdateAttachmentUseCase
) : UseCase<UpdateMultipleAttachmentUseCase.Param, Unit>(dispatcher) {
    override suspend fun execute(param: Param) {
        coroutineScope {
            // An empty id list starts no coroutines and returns at once. Duplicate ids are not
            // filtered out, so each one is updated separately.
            param.attachmentIds.map {
                async {
                    when (val result = updateAttachmentUseCase.invoke(
                        UpdateAttachmentUseCase.Param(
                            param.sharedAttachableId,
                            it
                        )
                    )) {
                        is FSResult.Success -> {
                            result.data
                        }

                        is FSResult.Error -> {
                            // Throwing inside async makes coroutineScope cancel the updates still
                            // running and pass this exception to the caller. Updates that already
                            // finished are not rolled back.
                            throw result.exception
                        }
                    }
                }
            }.awaitAll()
        }
    }

    data class Param(
        val sharedAttachableId: Long,
        val attachmentIds: List<Long>
    )
}
