/*
 * Deletes a list of attachments by starting one async child per id, each calling the single-delete
 * use case through invoke, which returns an FSResult.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DeleteMultipleAttachmentUseCase(
    dispatcher: CoroutineDispatcher,
    private val deleteAttachmentUseCase: DeleteAttachmentUseCase
) : UseCase<List<Long>, Unit>(dispatcher) {

    override suspend fun execute(attachmentIds: List<Long>) {
        // Deletes all attachments concurrently; the first failure is rethrown
        coroutineScope {
            attachmentIds.map { id ->
                async {
                    // An Error is turned back into a thrown exception so the failing child fails
                    // coroutineScope and its siblings are cancelled; an empty list finishes at
                    // once.
                    when (val result = deleteAttachmentUseCase.invoke(id)) {
                        is FSResult.Success -> result.data
                        is FSResult.Error -> throw result.exception
                    }
                }
            }.awaitAll()
        }
    }
}
