/*
 * Deletes a note through a single ticket repository call; the use case parameter is the note id,
 * not a ticket id.
 */
package talnero.features.ticket.domain.usecase.conversation

import talnero.features.ticket.data.repository.TicketRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteNoteUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketRepository: TicketRepository
) : UseCase<Long, Unit>(dispatcher) {

    override suspend fun execute(noteId: Long) {
        ticketRepository.deleteNote(noteId)
    }
}
