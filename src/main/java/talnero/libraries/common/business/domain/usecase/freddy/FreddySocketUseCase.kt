/*
 * Runs one real-time socket session as a flow of results. It first fetches RTS parameters, then
 * opens the socket. The controller's callbacks then drive each step as the server replies: a
 * successful connect sends a subscribe, a subscribe acknowledgment emits Subscribed, and a message
 * is emitted and followed by an unsubscribe. The unsubscribe acknowledgment closes the socket and
 * completes the flow. Any non-success status or null event emits an error result and closes both
 * the socket and the flow. The cached rtsParams supply the account id for connect, subscribe and
 * unsubscribe requests.
 */
package talnero.libraries.common.business.domain.usecase.freddy

import talnero.libraries.common.base.data.datasource.remote.exception.SocketClientException
import talnero.libraries.common.business.data.datasource.socket.CommonBusinessSocketController
import talnero.libraries.common.business.data.datasource.socket.model.SocketEvents
import talnero.libraries.common.business.data.model.RtsParams
import talnero.libraries.common.business.data.model.socket.SocketConnect
import talnero.libraries.common.business.data.model.socket.SocketEventRequest
import talnero.libraries.common.business.data.model.socket.SocketEventResponse
import talnero.libraries.common.business.data.model.socket.Status
import talnero.libraries.common.business.domain.model.freddy.FreddySocketEventResponse
import talnero.libraries.common.business.domain.usecase.GetRtsParamUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.FlowUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class FreddySocketUseCase(
    dispatcher: CoroutineDispatcher,
    private val rtsParamUseCase: GetRtsParamUseCase,
    private val userInteractor: AuthenticatedUserInteractor,
    private val commonBusinessSocketController: CommonBusinessSocketController
) : FlowUseCase<FreddySocketUseCase.Param, FreddySocketEventResponse>(dispatcher) {
    /**
     * Filled on the first execute and reused by every later execute on this instance, even with a
     * different channel or source. Reading it before initializeRTSParam throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rtsParams: RtsParams

    override fun execute(parameters: Param): Flow<FSResult<FreddySocketEventResponse>> {
        return callbackFlow<FSResult<FreddySocketEventResponse>> {
            // Called outside the try, so a failed parameter lookup is thrown to the downstream
            // catch and reported as an error result.
            initializeRTSParam(parameters.channelName, parameters.source)
            try {
                // Limits only the connectToSocket call to 180000 ms, which is three minutes. On
                // timeout it returns null and execution moves on to awaitClose, so no error is
                // emitted.
                withTimeoutOrNull(MESSAGE_RECEIVED_TIMEOUT) {
                    connectToSocket(this@callbackFlow, parameters.channelName)
                }
                // Keeps the producer open until a callback closes the channel or the collector
                // cancels.
                awaitClose()
            } catch (exception: CancellationException) {
                // NonCancellable lets the suspending cleanup calls run inside an already cancelled
                // coroutine.
                withContext(NonCancellable) {
                    unSubscribeChannel(parameters.channelName)
                    closeSocket()
                }
                // Rethrowing keeps cancellation propagating instead of treating it as handled.
                throw exception
            }
        }.catch { exception ->
            // A cancelled collection still leaves the channel subscribed, so release it first
            if (exception is CancellationException) {
                unSubscribeChannel(parameters.channelName)
            }
            // Runs on every upstream exception. The exception is reported to collectors as an
            // error result.
            closeSocket()
            // A null exception message falls back to "Unknown error".
            emit(FSResult.Error(SocketClientException(exception.message ?: "Unknown error")))
        }
    }

    private suspend fun connectToSocket(
        producer: ProducerScope<FSResult<FreddySocketEventResponse>>,
        channelName: String
    ) {
        // Combines the cached RTS parameters with the current user's id.
        val socketConnect = SocketConnect(
            accountId = rtsParams.rtsAccountId,
            userId = userInteractor.getCurrentUserDetail().id,
            token = rtsParams.token,
            url = rtsParams.url
        )
        commonBusinessSocketController.connectToSocket(socketConnect) { response ->
            when (response) {
                is SocketEventResponse.Connect -> {
                    // On a failed status, the subscribe request is never sent and the flow ends
                    // with this error message.
                    handleEventStatus(producer, response.status, "Unable to Connect to Socket") {
                        subscribeChannel(channelName)
                    }
                }
                is SocketEventResponse.Subscribe -> {
                    handleEventStatus(producer, response.status, "Unable to Subscribe to Socket") {
                        producer.trySend(FSResult.Success(FreddySocketEventResponse.Subscribed))
                    }
                }
                is SocketEventResponse.Message -> {
                    // Emits the message and then unsubscribes. The UnSubscribe acknowledgment then
                    // performs the shutdown.
                    handleEventStatus(producer, response.status, "Unable to receive message from Socket") {
                        producer.trySend(FSResult.Success(FreddySocketEventResponse.MessageReceived(response.msg)))
                        unSubscribeChannel(channelName)
                    }
                }
                is SocketEventResponse.UnSubscribe -> {
                    closeSocket()
                    // Closing the channel releases awaitClose, so the flow completes normally
                    // without an error.
                    producer.channel.close()
                }
                null -> sendErrorAndComplete(producer, "Unknown Socket Event")
            }
        }
    }

    /**
     * Runs block only for Status.SUCCESS. Any other status sends an error and closes, with a null
     * message replaced by "Unknown error".
     */
    private suspend fun handleEventStatus(
        producer: ProducerScope<FSResult<FreddySocketEventResponse>>,
        status: Status,
        message: String?,
        block: suspend () -> Unit
    ) {
        if (status == Status.SUCCESS) {
            block()
        } else {
            sendErrorAndComplete(producer, message ?: "Unknown error")
        }
    }

    private suspend fun initializeRTSParam(channelName: String, source: String) {
        // The isInitialized check means rtsParamUseCase is called at most once per instance after
        // it succeeds. getOrThrow turns a failed result into an exception.
        if (!this::rtsParams.isInitialized) {
            rtsParams = rtsParamUseCase(
                GetRtsParamUseCase.Param(listOf(channelName), source)
            ).getOrThrow()
        }
    }

    private suspend fun closeSocket() {
        commonBusinessSocketController.disconnectSocket()
    }

    private suspend fun sendErrorAndComplete(
        producer: ProducerScope<FSResult<FreddySocketEventResponse>>,
        message: String
    ) {
        // The error is offered before the disconnect and channel close, so a collector sees it
        // ahead of completion.
        producer.trySend(FSResult.Error(SocketClientException(message)))
        closeSocket()
        producer.channel.close()
    }

    private suspend fun subscribeChannel(channelName: String) {
        commonBusinessSocketController.sendSocketEvent(
            SocketEventRequest(
                event = SocketEvents.SUBSCRIBE.value,
                channel = channelName,
                accId = rtsParams.rtsAccountId,
                opt = OPT
            )
        )
    }

    private suspend fun unSubscribeChannel(channelName: String) {
        commonBusinessSocketController.sendSocketEvent(
            SocketEventRequest(
                event = SocketEvents.UNSUBSCRIBE.value,
                channel = channelName,
                accId = rtsParams.rtsAccountId,
                opt = OPT
            )
        )
    }

    /**
     * channelName is used for the parameter lookup and for subscribe and unsubscribe. source is
     * used only for the lookup.
     */
    data class Param(val channelName: String, val source: String)

    companion object {
        private const val OPT = 64L
        /**
         * The value is in milliseconds: 180000 ms equals 3 minutes.
         */
        private const val MESSAGE_RECEIVED_TIMEOUT = 180000L
    }
}
