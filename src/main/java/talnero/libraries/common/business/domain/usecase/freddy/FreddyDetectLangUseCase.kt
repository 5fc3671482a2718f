/*
 * Runs language detection for a list of entities by splitting them into batches, posting one
 * detection request per batch through the Flutter interactor and matching replies from a
 * subscribed socket channel back to their batches. All batches sit in one mutable map keyed by a
 * generated batch id. A failed request, a socket reply or the final timeout each remove batches
 * from that map. Each outcome is emitted as a success or error result. The collector job is
 * launched before the requests are posted, and whatever is still in the map once the wait ends is
 * reported as one error.
 */
package talnero.libraries.common.business.domain.usecase.freddy

import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import talnero.libraries.common.business.data.model.socket2.FreddySocketChannelEvent
import talnero.libraries.common.business.domain.di.qualifier.DetectLangChannel
import talnero.libraries.common.business.domain.di.qualifier.FreddySocket
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator
import talnero.libraries.common.business.domain.helper.mapper.freddy.toPGFreddyDetectEntity
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntity
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangEntityResponse
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangSocketResponse
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.detect.FreddyDetectLangUseCaseResult
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.core.domain.model.isFailure
import talnero.libraries.core.domain.usecase.FlowUseCase
import commonlib.CommonLibFlutterInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import app.logging.Logger2
import app.pigeon.DetectLanguageParams

/**
 * - `FreddyDetectLangUseCase` is a `FlowUseCase` which asynchronously detects the language of multiple entities,
 *   sent in batches.
 *
 * - The `execute` function sends the detect language requests for the batches of entities and then waits for responses
 *   from the subscribed socket channel. Upon receiving responses, it processes and relays them. Entities of failed
 *   requests, and of batches with no response before the timeout, are relayed as errors.
 */
class FreddyDetectLangUseCase(
    dispatcher: CoroutineDispatcher,
    @DetectLangChannel private val detectLangChannel: String,
    @FreddySocket private val fsFreddySocketController: FSFreddySocketController,
    private val commonLibFlutterInteractor: CommonLibFlutterInteractor,
    private val fsUUIDGenerator: FSUUIDGenerator,
    private val json: Json,
) : FlowUseCase<FreddyDetectLangUseCaseParam, FreddyDetectLangUseCaseResult>(dispatcher) {

    companion object {
        /**
         * Milliseconds to wait for socket replies, counted only after every request has been
         * awaited.
         */
        private const val MESSAGE_RECEIVED_TIMEOUT = 20000L
        private const val BATCH_SIZE = 10
    }

    override fun execute(parameters: FreddyDetectLangUseCaseParam): Flow<FSResult<FreddyDetectLangUseCaseResult>> =
        channelFlow {
            val detectLangChannelName = detectLangChannel
            val detectLangSocketChannelFlow =
                fsFreddySocketController.subscribe(detectLangChannelName).getOrThrow()
            coroutineScope {
                // For example, 25 entities become batches of 10, 10 and 5.
                val batchedEntities = parameters.entities.chunked(BATCH_SIZE)
                val batchedEntitiesMap =
                    batchedEntities.associateBy { fsUUIDGenerator.generateUUID() }.toMutableMap()
                logMsg("Batched entities: $batchedEntitiesMap")

                val socketChannelJob = launch {
                    detectLangSocketChannelFlow.collect { socketResponse ->
                        val (ti, result) = processSocketEvent(socketResponse, batchedEntitiesMap)
                            ?: return@collect
                        send(FSResult.Success(result))
                        // Removing the batch marks it done, so it is neither reported again nor
                        // counted in the final error.
                        batchedEntitiesMap.remove(ti)
                        if (batchedEntitiesMap.isEmpty()) {
                            logMsg("All batches are processed. Cancelling the job.")
                            // This runs inside the launched job, so it cancels only the collector,
                            // which lets the join below return early.
                            currentCoroutineContext().cancel()
                        }
                    }
                }

                logMsg("Sending detect language request to Flutter")
                // mapValues starts every async request before any is awaited, so the batches are
                // posted concurrently.
                val requestsMap = batchedEntitiesMap.mapValues {
                    postDetectLangRequest(
                        this,
                        detectLangChannelName,
                        it.key,
                        it.value,
                    )
                }
                // Requests are awaited in map order; a slow first request delays handling of the
                // later ones but not their sending.
                requestsMap.forEach {
                    val result = it.value.await()
                    // A request counts as failed when the call fails or reports false; its whole
                    // batch is emitted as an error and no reply is waited for.
                    if (result.isFailure() || result.getOrNull() == false) {
                        send(
                            FSResult.Success(
                                FreddyDetectLangUseCaseResult.Error(
                                    batchedEntitiesMap[it.key]
                                        ?: emptyList(),
                                ),
                            ),
                        )
                        batchedEntitiesMap.remove(it.key)
                        if (batchedEntitiesMap.isEmpty()) {
                            logMsg("All batches are processed. Cancelling the job.")
                            // Cancelling the collector lets the wait below return at once.
                            socketChannelJob.cancel()
                        }
                    }
                }

                // The join returns once the collector ends: all batches done, an unsubscribe, or a
                // cancel from above; otherwise the wait stops after 20 seconds.
                withTimeoutOrNull(MESSAGE_RECEIVED_TIMEOUT) {
                    socketChannelJob.join()
                }
                // Needed after a timeout: coroutineScope waits for its children, so a
                // still-collecting job would keep the flow open forever.
                socketChannelJob.cancel()

                // If the batchedEntitiesMap is not empty, send an error for the remaining entities
                if (batchedEntitiesMap.isNotEmpty()) {
                    // Every entity of every unanswered batch is merged into one error result.
                    val remainingEntities = batchedEntitiesMap.values.flatten()
                    send(FSResult.Success(FreddyDetectLangUseCaseResult.Error(remainingEntities)))
                }
            }
        }

    private fun logMsg(msg: String) {
        Logger2.d("FreddyDetectLangUseCase", msg)
    }

    /**
     * The returned Deferred belongs to the given scope, so cancelling that scope also cancels
     * pending requests.
     */
    private fun postDetectLangRequest(
        coroutineScope: CoroutineScope,
        channelName: String,
        batchId: String,
        entityList: List<FreddyDetectLangEntity>,
    ) = coroutineScope.async {
        commonLibFlutterInteractor.detectLanguage(
            DetectLanguageParams(
                channelName,
                batchId,
                entityList.map {
                    // Each entity is converted to the platform request shape, and the converter is
                    // given the UUID generator.
                    it.toPGFreddyDetectEntity(fsUUIDGenerator)
                },
            ),
        )
    }

    private suspend fun processSocketEvent(
        socketEvent: FreddySocketChannelEvent,
        batchEntitiesMap: Map<String, List<FreddyDetectLangEntity>>,
    ): Pair<String, FreddyDetectLangUseCaseResult>? = when (socketEvent) {
        is FreddySocketChannelEvent.UnSubscribed -> {
            // An unsubscribe cancels the calling collector; the batches still pending are then
            // reported as errors after the wait.
            currentCoroutineContext().cancel()
            null
        }

        is FreddySocketChannelEvent.Message -> {
            val payloadData = socketEvent.msg
            payloadData?.let {
                // A null message or a null decode result yields null, so the event is skipped.
                json.decodeFromString<FreddyDetectLangSocketResponse?>(it)?.let { response ->
                    processSocketResponse(response, batchEntitiesMap)
                }
            }
        }
    }

    private fun processSocketResponse(
        response: FreddyDetectLangSocketResponse,
        batchEntitiesMap: Map<String, List<FreddyDetectLangEntity>>,
    ): Pair<String, FreddyDetectLangUseCaseResult>? {
        val id = response.context?.ti
        // A reply whose ti is null or unknown, such as one for a batch already removed, is
        // ignored.
        val batchDetectLangList = batchEntitiesMap[id] ?: return null

        val result = if (id != null) {
            // Messages are matched to this batch's entities by entity id, and those with no match
            // or no language are dropped. For a batch of 3, a reply with 2 usable messages gives a
            // success holding 2 responses, and the batch is still marked done.
            val entityResponseList = response.messages?.mapNotNull { message ->
                val entity = batchDetectLangList.find { it.id == message.ref?.entityId }
                val language = message.detectedLanguage
                val entityResponse = if (entity != null && language != null) {
                    FreddyDetectLangEntityResponse(
                        entity = entity,
                        detectedLanguage = language,
                    )
                } else {
                    null
                }
                entityResponse
            }
            // A missing messages list gives null, so the batch is not marked done by this reply.
            entityResponseList?.let {
                id to FreddyDetectLangUseCaseResult.Success(it)
            }
        } else {
            null
        }
        return result
    }
}
