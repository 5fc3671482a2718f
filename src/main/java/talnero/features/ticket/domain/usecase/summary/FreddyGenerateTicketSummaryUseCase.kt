/*
 * Produces a ticket summary by joining a socket subscription with a summary request, and suspends
 * the caller until one of three outcomes. The request returns text directly, a message arrives on
 * the ticket's summary channel, or either source reports an error. The request is sent only after
 * the socket reports the subscription. Each handler cancels the collecting coroutine before it
 * resumes the shared continuation with a value or an exception.
 */
package talnero.features.ticket.domain.usecase.summary

import talnero.libraries.common.business.domain.model.freddy.FreddySocketEventResponse
import talnero.libraries.common.business.domain.usecase.freddy.FreddySocketUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FreddyGenerateTicketSummaryUseCase(
    dispatcher: CoroutineDispatcher,
    private val freddySocketUseCase: FreddySocketUseCase,
    private val generateTicketSummaryUseCase: GenerateTicketSummaryUseCase,
) : UseCase<FreddyGenerateTicketSummaryUseCase.Param, String>(dispatcher) {

    data class Param(
        val ticketId: Long,
        val regenerate: Boolean,
        val detailed: Boolean,
    )

    override suspend fun execute(param: Param): String {
        /**
         * Builds the per-ticket channel name: ticket 42 gives fs_ticket_details_summary_42, and
         * the fixed English locale keeps %d from rendering locale-specific digits.
         */
        val socketChannel = String.format(Locale.ENGLISH, RTS_CHANNEL_SUMMARY, param.ticketId)

        /**
         * coroutineScope waits for the launched collector, so the call returns only after a
         * handler both resumes the continuation and cancels that collector's scope.
         */
        return coroutineScope {
            suspendCoroutine { continuation ->
                // Listen on the socket channel; the summary arrives either from the request or as a socket message
                launch {
                    freddySocketUseCase(FreddySocketUseCase.Param(socketChannel, TICKET_DETAILS)).collect { result ->
                        when (result) {
                            is FSResult.Success -> {
                                handleFreddySocketSuccessEvent(
                                    param = param,
                                    response = result.data,
                                    scope = this,
                                    continuation = continuation,
                                )
                            }

                            is FSResult.Error -> {
                                val exception = result.exception
                                // Cancelling the collecting coroutine ends the subscription before
                                // the error is passed to the suspended caller.
                                this.cancel()
                                continuation.resumeWithException(exception)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes one successful socket event: a subscription confirmation triggers the summary
     * request, and a received message ends the wait.
     */
    internal suspend fun handleFreddySocketSuccessEvent(
        param: Param,
        response: FreddySocketEventResponse,
        scope: CoroutineScope,
        continuation: Continuation<String>,
    ) {
        when (response) {
            FreddySocketEventResponse.Subscribed -> handleFreddySocketSubscribedEvent(
                param = param,
                scope = scope,
                continuation = continuation,
            )

            is FreddySocketEventResponse.MessageReceived -> handleFreddySocketMessageEvent(
                message = response.message,
                scope = scope,
                continuation = continuation,
            )
        }
    }

    private suspend fun handleFreddySocketSubscribedEvent(
        param: Param,
        scope: CoroutineScope,
        continuation: Continuation<String>,
    ) {
        val generateSummaryParam = GenerateTicketSummaryUseCase.Param(
            ticketId = param.ticketId,
            regenerate = param.regenerate,
            detailed = param.detailed,
        )

        when (val result = generateTicketSummaryUseCase(generateSummaryParam)) {
            is FSResult.Success -> {
                // A null generatedText leaves the scope running and the continuation pending, so
                // the summary must then come as a socket message.
                result.data.generatedText?.let {
                    scope.cancel()
                    continuation.resume(it)
                }
            }

            is FSResult.Error -> {
                scope.cancel()
                continuation.resumeWithException(result.exception)
            }
        }
    }

    private fun handleFreddySocketMessageEvent(
        message: String?,
        scope: CoroutineScope,
        continuation: Continuation<String>,
    ) {
        scope.cancel()
        // A null message is returned as an empty string rather than as an error.
        continuation.resume(message.orEmpty())
    }

    companion object {
        private const val RTS_CHANNEL_SUMMARY = "fs_ticket_details_summary_%d"
        private const val TICKET_DETAILS = "ticket_details"
    }
}
