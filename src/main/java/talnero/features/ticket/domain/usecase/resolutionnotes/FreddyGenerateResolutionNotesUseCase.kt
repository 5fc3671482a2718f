/*
 * Turns a resolution-notes request into one suspending call that returns the generated text.
 * execute listens on a per-ticket socket channel inside suspendCoroutine. On the subscribed event
 * it calls GenerateResolutionNotesUseCase. A non-null generated text, a socket message or an error
 * then completes the one continuation they all share. Every path that resumes it first cancels the
 * collecting scope, so the socket flow stops once execute has its answer.
 */
package talnero.features.ticket.domain.usecase.resolutionnotes

import talnero.libraries.common.business.domain.model.freddy.FreddySocketEventResponse
import talnero.libraries.common.business.domain.usecase.freddy.FreddySocketUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FreddyGenerateResolutionNotesUseCase(
    dispatcher: CoroutineDispatcher,
    private val freddySocketUseCase: FreddySocketUseCase,
    private val generateResolutionNotesUseCase: GenerateResolutionNotesUseCase
) : UseCase<FreddyGenerateResolutionNotesUseCase.Param, String>(dispatcher) {

    // Listens on the ticket's socket channel; generation is requested once subscribed and
    // the result comes either from the request itself or from a socket message.
    override suspend fun execute(param: Param): String = coroutineScope {
        // Example: ticketId 42 gives "fs_ticket_resolution_notes_42"; Locale.ENGLISH keeps the
        // formatted digits independent of the device locale.
        val channel = RTS_CHANNEL_RESOLUTION.format(Locale.ENGLISH, param.ticketId)
        // suspendCoroutine turns the flow's callbacks into a return value; the enclosing
        // coroutineScope also waits for the launched collector, which ends when a handler cancels
        // it.
        suspendCoroutine {
            launch {
                freddySocketUseCase(FreddySocketUseCase.Param(channel, TICKET_DETAILS)).collect { response ->
                    when (response) {
                        is FSResult.Success -> handleFreddySocketSuccessEvent(param, response.data, this, it)
                        is FSResult.Error -> {
                            // A socket error stops collection and makes execute throw that
                            // exception.
                            this.cancel()
                            it.resumeWithException(response.exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the handler by socket event kind, handing over the launched scope and continuation so
     * the handler can stop collection and complete execute.
     */
    private suspend fun handleFreddySocketSuccessEvent(param: Param, response: FreddySocketEventResponse, coroutineScope: CoroutineScope, continuation: Continuation<String>) = when (response) {
        FreddySocketEventResponse.Subscribed -> handleFreddySocketSubscribedEvent(param, coroutineScope, continuation)
        is FreddySocketEventResponse.MessageReceived -> handleFreddySocketMessageEvent(response.message, coroutineScope, continuation)
    }

    /**
     * The pushed message becomes the result; a null message yields an empty string.
     */
    private fun handleFreddySocketMessageEvent(message: String?, coroutineScope: CoroutineScope, continuation: Continuation<String>) {
        coroutineScope.cancel()
        continuation.resume(message.orEmpty())
    }

    /**
     * Runs after the subscription is confirmed, so the channel is already listening when
     * generation is requested.
     */
    private suspend fun handleFreddySocketSubscribedEvent(param: Param, coroutineScope: CoroutineScope, continuation: Continuation<String>) {
        when (val response = generateResolutionNotesUseCase(GenerateResolutionNotesUseCase.Param(param.ticketId, param.regenerate))) {
            is FSResult.Success -> response.data.generatedText?.let {
                coroutineScope.cancel()
                continuation.resume(it)
            }

            is FSResult.Error -> {
                coroutineScope.cancel()
                continuation.resumeWithException(response.exception)
            }
        }
    }

    companion object {
        private const val RTS_CHANNEL_RESOLUTION = "fs_ticket_resolution_notes_%d"
        private const val TICKET_DETAILS = "ticket_details"
    }

    /**
     * regenerate is forwarded unchanged to GenerateResolutionNotesUseCase.
     */
    data class Param(val ticketId: Long, val regenerate: Boolean)
}
