/*
 * Shares one websocket connection among many channel subscribers and counts the live subscribers
 * of each channel. Each subscribe call runs three stages in order: it fetches and caches RTS
 * params, then opens or reuses a session that has sent a connect acknowledgement, then sends
 * SUBSCRIBE and waits for the acknowledgement, but only for a channel's first subscriber. After
 * that it returns a flow filtered from one shared event flow. A receive loop launched in
 * socketScope decodes frames and emits them into that shared flow. When the loop exits it clears
 * the cached state and emits Closed, which each channel flow maps to UnSubscribed. When a channel
 * flow's collection ends, the channel's count drops, and only the last collector sends
 * UNSUBSCRIBE.
 */
package talnero.libraries.common.business.data.datasource.socket2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.close
import app.concurrency.MutexGuard
import talnero.libraries.common.business.data.datasource.remote.CommonBusinessRemoteDatasource
import talnero.libraries.common.business.data.datasource.socket2.di.scope.FreddySocketCoroutineScope
import talnero.libraries.common.business.data.datasource.socket2.exception.FreddySocketException
import talnero.libraries.common.business.data.datasource.socket2.helper.FreddySocketUtil
import talnero.libraries.common.business.data.datasource.socket2.mapper.toDataModel
import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketIncomingEvent
import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketIncomingMessageApiModel
import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketMessageType
import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketOutgoingMessageApiModel
import talnero.libraries.common.business.data.model.RtsParams
import talnero.libraries.common.business.data.model.socket2.FreddySocketChannelEvent
import talnero.libraries.common.business.data.model.socket2.FreddySocketIncomingMessage
import talnero.libraries.common.business.data.model.socket2.FreddySocketIncomingMessageStatus
import talnero.libraries.common.business.data.model.socket2.FreddySocketInput
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import app.logging.Logger2

/**
 * One instance owns a single socket session, so every channel subscribed through it shares that
 * connection, its RTS params and its counts.
 */
class FSFreddySocketController(
    private val socketInput: FreddySocketInput,
    private val httpClient: HttpClient,
    @FreddySocketCoroutineScope private val socketScope: CoroutineScope,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val commonBusinessRemoteDatasource: CommonBusinessRemoteDatasource
) {

    /**
     * Null means the next subscribe fetches the params again. It is set only after a successful
     * fetch and cleared by resetSession.
     */
    private var rtsParams: RtsParams? = null
    /**
     * Reused while it is active. The receive loop compares against this reference by identity to
     * tell whether its session is still the current one.
     */
    private var socketSession: DefaultClientWebSocketSession? = null

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the event, and events emitted while nobody collects are dropped.
     */
    private val incomingEventFlow = MutableSharedFlow<FreddySocketIncomingEvent>()
    /**
     * Maps a channel to the number of channel flows handed out for it. A key is present only once
     * SUBSCRIBE was acknowledged on the current session.
     */
    private val channelSubscriptionCount = ConcurrentHashMap<String, Int>()

    // Single runners
    private val fetchRtsParamSingleRunner = MutexGuard()
    /**
     * Each stage has its own guard, so concurrent subscribe calls queue per stage; for example,
     * two callers arriving together share one params fetch and one socket open.
     */
    private val openSocketSingleRunner = MutexGuard()
    /**
     * Also taken by onChannelSubscriptionCompleted, so count changes and SUBSCRIBE or UNSUBSCRIBE
     * sends for any channel never interleave.
     */
    private val subscribeChannelSingleRunner = MutexGuard()
    private val subscriptionCompletedSingleRunner = MutexGuard()
    // End Single runners

    suspend fun subscribe(channel: String): Result<Flow<FreddySocketChannelEvent>> {
        // Params are fetched with the controller's configured channels and source, not with the
        // channel argument, so one fetch serves every channel.
        val rtsParamsResult =
            getOrFetchRtsParams(socketInput.channels, socketInput.source)
        if (rtsParamsResult.isFailure) {
            return Result.failure(
                FreddySocketException.SocketConnectionException(
                    message = "Failed to get RTS params",
                    cause = rtsParamsResult.exceptionOrNull()
                )
            )
        }
        val rtsParams = rtsParamsResult.getOrThrow()

        // Runs only after params exist, because the session URL, token and account id come from
        // them.
        val existingOrNewSocketSession = createOrReturnTheExistingSession(rtsParams)
        if (existingOrNewSocketSession.isFailure) {
            // exceptionOrNull is non-null whenever isFailure holds, so the original connection
            // error is passed on unchanged.
            return Result.failure(existingOrNewSocketSession.exceptionOrNull()!!)
        }
        val socketSession = existingOrNewSocketSession.getOrThrow()

        // On failure the count for this channel is left as it was, so a later subscribe sends
        // SUBSCRIBE again.
        val subscribedToChannelResult = subscribeToChannelIfNotAlreadySubscribed(
            session = socketSession,
            rtsAccountId = rtsParams.rtsAccountId,
            channel = channel
        )
        if (subscribedToChannelResult.isFailure) {
            return Result.failure(subscribedToChannelResult.exceptionOrNull()!!)
        }

        // The count added above is released only from the returned flow's onCompletion, so each
        // collection of this flow that ends releases one count.
        return Result.success(
            getChannelMessageFlow(
                socketSession,
                rtsAccountId = rtsParams.rtsAccountId,
                channel = channel
            )
        )
    }

    /**
     * Holds the guard for the whole exchange. It either increments an existing count without
     * touching the socket, or sends SUBSCRIBE and suspends until an acknowledgement or Closed
     * arrives.
     */
    private suspend fun subscribeToChannelIfNotAlreadySubscribed(
        session: DefaultClientWebSocketSession,
        rtsAccountId: String,
        channel: String
    ): Result<Unit> = subscribeChannelSingleRunner.withLock {

        // Check if channel is already subscribed
        if (channelSubscriptionCount.containsKey(channel)) {
            // For example, a second subscriber to a channel turns its count from 1 into 2 and
            // sends nothing.
            logMsg("Channel already subscribed: $channel")
            // Increment the count
            channelSubscriptionCount[channel] = channelSubscriptionCount[channel]!! + 1
            return@withLock Result.success(Unit)
        }

        logMsg("Subscribing to channel: $channel")

        // The serviceId and opt values are the same fixed values that unsubscribeFromChannel
        // sends.
        val event = FreddySocketOutgoingMessageApiModel(
            event = FreddySocketMessageType.SUBSCRIBE.value,
            channel = channel,
            serviceId = "talnero",
            accId = rtsAccountId,
            opt = 64
        )
        logMsg("Waiting for subscription acknowledgement")

        // Wait for the subscription response
        val subscriptionResponse = incomingEventFlow.onSubscription {
            // Sending inside onSubscription registers the collector on the shared flow before the
            // frame leaves. Because the flow drops events that nobody collects, a fast
            // acknowledgement would otherwise be lost and first would wait forever.
            session.sendSerialized(event)
        }.first { event ->
            when (event) {
                is FreddySocketIncomingEvent.Message -> {
                    // Only a Subscribe acknowledgement for this exact channel ends the wait;
                    // acknowledgements for other channels and ordinary messages are skipped.
                    event.response is FreddySocketIncomingMessage.Subscribe && (event.response as FreddySocketIncomingMessage.Subscribe).channel == channel
                }

                // Closed also ends the wait, so a socket that drops mid-subscribe yields a failure
                // instead of a suspended caller.
                FreddySocketIncomingEvent.Closed -> true
            }
        }
        logMsg("Subscription acknowledgement received: $subscriptionResponse")

        // Success requires a Subscribe acknowledgement with SUCCESS status. Closed or any other
        // status gives ChannelSubscriptionException and leaves no map entry.
        return@withLock when {
            subscriptionResponse is FreddySocketIncomingEvent.Message && subscriptionResponse.response is FreddySocketIncomingMessage.Subscribe &&
                    (subscriptionResponse.response as FreddySocketIncomingMessage.Subscribe).status == FreddySocketIncomingMessageStatus.SUCCESS -> {

                logMsg("Subscription successful")
                // Put the subscription count to the subscription map
                channelSubscriptionCount[channel] = 1

                Result.success(Unit)
            }

            else -> {
                logMsg("Subscription failed")
                Result.failure(FreddySocketException.ChannelSubscriptionException())
            }
        }
    }

    /**
     * Every call builds a new chain on the shared flow, so each collector receives events
     * independently and the count changes only when its own collection ends.
     */
    private fun getChannelMessageFlow(
        socketSession: DefaultClientWebSocketSession,
        rtsAccountId: String,
        channel: String
    ): Flow<FreddySocketChannelEvent> {
        // Channel collectors see only SUCCESS messages for their own channel plus Closed;
        // Subscribe and UnSubscribe acknowledgements never reach them.
        return incomingEventFlow
            .filter { event ->
                when (event) {
                    is FreddySocketIncomingEvent.Message -> {
                        // If the event contains message type, filter based on channel
                        event.response is FreddySocketIncomingMessage.Message
                                && (event.response as FreddySocketIncomingMessage.Message).channel == channel
                                && event.response.status == FreddySocketIncomingMessageStatus.SUCCESS
                    }

                    is FreddySocketIncomingEvent.Closed -> {
                        // Closed event should always be passed down the flow
                        true
                    }
                }
            }
            .map { event ->
                when (event) {
                    is FreddySocketIncomingEvent.Message -> {
                        // Map the event to the message data model
                        FreddySocketChannelEvent.Message(
                            msg = (event.response as FreddySocketIncomingMessage.Message).msg
                        )
                    }

                    is FreddySocketIncomingEvent.Closed -> {
                        // Map the event to the subscription completed data model
                        FreddySocketChannelEvent.UnSubscribed
                    }
                }
            }.onCompletion { cause: Throwable? ->
                logMsg("Channel message flow completed: $channel with cause: $cause")
                // Runs whether the collector finishes, is cancelled or fails. It passes the
                // session captured at subscribe time, so completions from a replaced session can
                // be recognised.
                onChannelSubscriptionCompleted(
                    session = socketSession,
                    rtsAccountId = rtsAccountId,
                    channel = channel
                )
            }
    }

    /**
     * Returns the cached params without a network call when present; otherwise it fetches under
     * the guard so concurrent callers wait for one request.
     */
    private suspend fun getOrFetchRtsParams(
        channels: List<String>,
        source: String
    ): Result<RtsParams> = fetchRtsParamSingleRunner.withLock {
        // The check runs inside the lock, so a caller that waited behind a successful fetch sees
        // its result instead of fetching again.
        if (rtsParams != null) {
            return@withLock Result.success(rtsParams!!)
        }

        logMsg("Getting RTS params for channels: $channels, source: $source")

        try {
            // The non-null assertion turns a null response into an exception, which the catch
            // below reports as a failure.
            val rtsParams = commonBusinessRemoteDatasource.getRtsParams(
                channels = channels,
                source = source
            )!!
            // Only success is cached, so a failed fetch is retried on the next subscribe.
            this@FSFreddySocketController.rtsParams = rtsParams

            logMsg("RTS params received: $rtsParams")

            return@withLock Result.success(rtsParams)
        } catch (e: Exception) {
            logMsg("Failed to get RTS params with exception: $e")
            return@withLock Result.failure(e)
        }
    }

    /**
     * A session is reused only while it is active. A new session is stored and its receive loop
     * started before it is returned, so subscribers always have a reader feeding
     * incomingEventFlow.
     */
    private suspend fun createOrReturnTheExistingSession(
        rtsParams: RtsParams
    ): Result<DefaultClientWebSocketSession> = openSocketSingleRunner.withLock {

        // If there is an existing session, return it
        if (socketSession != null && socketSession!!.isActive) {
            return@withLock Result.success(socketSession!!)
        }

        // Else open a new session and wait for connect acknowledgement
        val socket = openSocketAndWaitForAck(rtsParams)
        // On failure socketSession keeps its previous value, which is either null or inactive.
        if (socket.isFailure) {
            return@withLock socket
        }

        val newSocketSession = socket.getOrThrow()
        // Assigned before the receive loop starts, so the loop's identity check in its finally
        // block matches this session.
        socketSession = newSocketSession

        // Listen for events from the socket
        listenToEventsFromSocket(newSocketSession)

        return@withLock Result.success(newSocketSession)
    }

    /**
     * Opens the socket, then reads the first frame directly, before any receive loop exists; only
     * a successful Connect acknowledgement yields the session.
     */
    private suspend fun openSocketAndWaitForAck(
        rtsParams: RtsParams
    ): Result<DefaultClientWebSocketSession> {
        try {
            logMsg("Opening socket session")
            val rtsAccountId = rtsParams.rtsAccountId
            // The current user's id goes into the connection request together with the account id,
            // token and URL from the params.
            val userId = authenticatedUserInteractor.getCurrentUserDetail().id
            val token = rtsParams.token
            val url = rtsParams.url
            val builder = FreddySocketUtil.socketRequestBuilder(
                accountId = rtsAccountId, userId = userId, token = token, url = url
            )
            val session = httpClient.webSocketSession(builder)

            // A session that is not active right after opening is reported as a connection failure
            // without reading any frame.
            if (!session.isActive) {
                logMsg("Socket session failed to open")
                return Result.failure(FreddySocketException.SocketConnectionException())
            }
            logMsg("Socket session opened")

            logMsg("Waiting for socket connect acknowledgement")
            // Wait for connect acknowledgement
            val ackResult = try {
                // Reading here has no competing reader, because listenToEventsFromSocket starts
                // only after this method returns success.
                session.receiveDeserialized<FreddySocketIncomingMessageApiModel>().toDataModel()
            } catch (e: Exception) {
                // The session is closed before rethrowing; the outer catch then wraps the error as
                // SocketConnectionException.
                session.close()
                throw e
            }
            logMsg("Socket connect acknowledgement received: $ackResult")
            // toDataModel can return null, as the receive loop's null branch shows; null, any
            // other message type or a non-SUCCESS status all close the session and fail.
            if (ackResult is FreddySocketIncomingMessage.Connect && ackResult.status == FreddySocketIncomingMessageStatus.SUCCESS) {
                logMsg("Socket connect acknowledgement successful")
                return Result.success(session)
            } else {

                logMsg("Socket connect acknowledgement failed")
                // If the acknowledgement is null or not successful, close the session
                session.close()
                return Result.failure(FreddySocketException.SocketConnectionException())
            }
        } catch (e: Exception) {
            logMsg("Socket session failed to open with exception: $e")
            // Every exception in this method, including from getCurrentUserDetail or the request
            // builder, is returned as a failure with the original as cause.
            return Result.failure(FreddySocketException.SocketConnectionException(cause = e))
        }
    }

    /**
     * Runs in socketScope rather than the caller's scope, so the loop outlives the subscribe call
     * that opened the session.
     */
    private fun listenToEventsFromSocket(session: DefaultClientWebSocketSession) {
        socketScope.launch {
            try {
                try {
                    while (isActive) {
                        val event =
                            session.receiveDeserialized<FreddySocketIncomingMessageApiModel>()
                        logMsg("Received event: $event")

                        // Connect frames and frames that map to null are ignored after the
                        // handshake; the other three kinds go to the shared flow.
                        when (val message = event.toDataModel()) {
                            is FreddySocketIncomingMessage.Connect,
                            null -> {
                                // Do nothing
                            }

                            is FreddySocketIncomingMessage.Message,
                            is FreddySocketIncomingMessage.UnSubscribe,
                            is FreddySocketIncomingMessage.Subscribe -> {
                                // Emitting suspends until current collectors take the event, so a
                                // slow collector delays the reading of the next frame.
                                incomingEventFlow.emit(FreddySocketIncomingEvent.Message(response = message))
                            }
                        }
                    }
                } catch (e: ClosedReceiveChannelException) {
                    // ClosedReceiveChannelException is the normal way the loop ends when the
                    // socket closes.
                    logMsg("Socket closed")
                }
            } catch (e: Exception) {
                // Any other failure, such as a frame that cannot be deserialized, also ends the
                // loop and falls through to the cleanup.
                logMsg("Socket failed with exception: $e")
            } finally {
                logMsg("Socket listener completed")
                // On exit from the receive loop, the cached session, RTS params and counts are
                // cleared and Closed is emitted, so channel flows end with UnSubscribed; a session
                // opened after disconnect() keeps its state and subscribers.
                if (socketSession == null || socketSession === session) {
                    resetSession()
                    // Emitted after the reset, so a subscribe still waiting for an acknowledgement
                    // receives Closed and fails, and each channel collector receives UnSubscribed.
                    incomingEventFlow.emit(FreddySocketIncomingEvent.Closed)
                }
            }
        }
    }

    /**
     * Clearing rtsParams as well as the session makes the next subscribe fetch fresh params and
     * open a new socket. Completions from the old session no longer change the counts or send
     * anything.
     */
    private fun resetSession() {
        socketSession = null
        rtsParams = null
        channelSubscriptionCount.clear()
    }

    /**
     * Called from each channel flow's onCompletion. It uses the subscribe guard so a final
     * UNSUBSCRIBE cannot interleave with a SUBSCRIBE for the same channel.
     */
    private suspend fun onChannelSubscriptionCompleted(
        session: DefaultClientWebSocketSession,
        rtsAccountId: String,
        channel: String
    ) {
        subscribeChannelSingleRunner.withLock {

            // Completions from a session that is closed or no longer current leave the counts alone
            if (session !== socketSession || !session.isActive) {
                // For example, after disconnect() socketSession is null, so completions from the
                // closed session send no UNSUBSCRIBE.
                return@withLock
            }

            /**
             * Decrement the subscription count of the channel
             * If the count drops to 0 (or the channel is not tracked), remove it from the map
             * and unsubscribe from the channel
             */
            val subscriptionCount = channelSubscriptionCount[channel]
            // The count tracks live channel flows. For example, a count of 2 becomes 1 and the
            // channel stays subscribed. A count of 1 removes the entry and triggers UNSUBSCRIBE. A
            // missing entry also unsubscribes.
            val isAllSubscriptionClosed = if (subscriptionCount != null) {
                // For a count of 1, the 0 written here is removed just below, so a key never stays
                // at zero.
                channelSubscriptionCount[channel] = subscriptionCount - 1
                if (subscriptionCount == 1) {
                    channelSubscriptionCount.remove(channel)
                    true
                } else {
                    false
                }
            } else {
                true
            }
            logMsg("Is all subscription closed: $isAllSubscriptionClosed")

            if (isAllSubscriptionClosed) {
                // Sent while still holding the guard, so a concurrent subscribe to this channel
                // waits and then sends a fresh SUBSCRIBE, because the entry is gone.
                unsubscribeFromChannel(session, rtsAccountId, channel)
            }
        }
    }

    private suspend fun unsubscribeFromChannel(
        session: DefaultClientWebSocketSession,
        rtsAccountId: String,
        channel: String
    ) {
        logMsg("Unsubscribing from channel: $channel")
        val event = FreddySocketOutgoingMessageApiModel(
            event = FreddySocketMessageType.UNSUBSCRIBE.value,
            channel = channel,
            serviceId = "talnero",
            accId = rtsAccountId,
            opt = 64
        )
        // No acknowledgement is awaited; an UnSubscribe reply is forwarded by the receive loop and
        // then dropped by the channel filters.
        session.sendSerialized(event)
        logMsg("Unsubscribed from channel: $channel")
    }

    /**
     * Closing ends the receive loop. Since socketSession is null after the reset, the loop's
     * finally block still emits Closed, so channel collectors receive UnSubscribed.
     */
    suspend fun disconnect() {
        logMsg("Disconnecting socket session")
        // With no current session nothing is closed, but the cached params and counts are still
        // cleared.
        socketSession?.close()
        resetSession()
        logMsg("Disconnected socket session")
    }

    private fun logMsg(message: String) {
        // Every log line from this class uses this single fixed tag.
        Logger2.d("FreddySocketController", message)
    }
}
