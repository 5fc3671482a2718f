/*
 * Translates a batch of texts into the signed-in user's language. Each text is split through the
 * Flutter interactor, one request is posted per text under a generated transaction id, and replies
 * on a subscribed socket channel become result lists emitted on a flow. The shared transactionMap
 * holds every transaction still waiting for a reply. The socket collector, the request-failure
 * loop and the final timeout sweep each remove or drain entries from it. The collector is launched
 * before the lazy requests are started, and the flow ends once every transaction is answered or a
 * 20 second wait runs out, after which the texts still pending are reported as errors. Each
 * per-text failure is emitted as an Error item inside a Success result, not as a failed result.
 */
package talnero.libraries.common.business.domain.usecase.freddy

import app.concurrency.PermitScope
import commonlib.CommonLibFlutterInteractor
import app.logging.Logger2
import app.pigeon.FreddyTranslateMessage
import app.pigeon.SplitTranslateMessage
import app.pigeon.TranslateParams
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import talnero.libraries.common.business.data.model.socket2.FreddySocketChannelEvent
import talnero.libraries.common.business.domain.di.qualifier.FreddySocket
import talnero.libraries.common.business.domain.di.qualifier.TranslateLangChannel
import talnero.libraries.common.business.domain.exception.freddy.FreddyTranslateCharacterLimitExceededException
import talnero.libraries.common.business.domain.generator.FSUUIDGenerator
import talnero.libraries.common.business.domain.helper.mapper.freddy.toPGGetFreddyTranslateResultParam
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangErrorResponse
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangSocketResponse
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangText
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseParam
import talnero.libraries.common.business.domain.model.freddy.translate.FreddyTranslateLangUseCaseResult
import talnero.libraries.common.business.domain.usecase.freddy.helper.toFreddyTranslateLangUseCaseResult
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.model.getOrDefault
import talnero.libraries.core.domain.model.getOrNull
import talnero.libraries.core.domain.model.isFailure
import talnero.libraries.core.domain.usecase.FlowUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlin.coroutines.coroutineContext

/**
 * Workflow
 * ----------------------------------------------------------------------
 * 1. Split the text into smaller parts.
 * 2. Submit translation requests for the parts.
 * 3. Process the socket events to get the translated text.
 * 4. Emit the results.
 * 5. Once all the results are processed, cancel the job.
 **/

class FreddyTranslateLangUseCase(
    dispatcher: CoroutineDispatcher,
    @TranslateLangChannel
    private val translateLangChannel: String,
    @FreddySocket
    private val fsFreddySocketController: FSFreddySocketController,
    private val commonLibFlutterInteractor: CommonLibFlutterInteractor,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val fsUUIDGenerator: FSUUIDGenerator,
    private val json: Json,
    private val blockingQueue: PermitScope,
) : FlowUseCase<FreddyTranslateLangUseCaseParam, List<FreddyTranslateLangUseCaseResult>>(dispatcher) {

    override fun execute(parameters: FreddyTranslateLangUseCaseParam): Flow<FSResult<List<FreddyTranslateLangUseCaseResult>>> = channelFlow {
        // The user's language is the target language for every request and for fetching the
        // translated result.
        val userLang = authenticatedUserInteractor.getCurrentUserDetail().language
        val channel = translateLangChannel
        // The subscription is made before any text is split or any request is built.
        val messageFlow = fsFreddySocketController
            .subscribe(channel).getOrThrow()
        // Maps each generated transaction id to the single text it covers. An entry stays until a
        // socket reply, a failed request or the final timeout sweep removes it, and an empty map
        // signals that all work is done.
        val transactionMap: MutableMap<String, List<FreddyTranslateLangText>> = mutableMapOf()
        // Holds the lazy request for each transaction id. Building this map posts nothing; each
        // request is posted only when the loop below starts it.
        val postTranslateLangDeferredMap:
            MutableMap<String, Deferred<FSResult<Boolean?>>> = mutableMapOf()

        // coroutineScope makes the lazy requests and the socket collector children of this block,
        // so the block returns only after they finish or are cancelled.
        coroutineScope {
            for (text in parameters.texts) {
                logMsg("Split Started: refId:${text.refId}, txt: ${text.originalText}, richText: ${text.isRichText}")
                // Each text is split and checked on its own, so one bad text is reported without
                // stopping the others.
                val splitTxt = splitFreddyTranslation(text)
                if (splitTxt.isEmpty()) {
                    logMsg("Emitted - Split Error: refId: ${text.refId}, msg: Error in splitting the text")
                    send(
                        FSResult.Success(
                            listOf(
                                getErrorResponse(text.refId, Exception("Error in splitting the text")),
                            ),
                        ),
                    )
                } else if (splitTxt.size <= MAX_PAYLOAD) {
                    logMsg("Split Succeeded: refId: ${text.refId}, parts: ${splitTxt[0].splitTexts.size}")
                    // A fresh id per text keys both maps and travels in the request, and the
                    // socket reply carries it back in context.ti so the text can be found again.
                    val ti = fsUUIDGenerator.generateUUID()

                    transactionMap[ti] = listOf(text)

                    // Passing this coroutineScope makes the request a child of the scope, so a
                    // thrown error or a cancellation of the scope reaches it.
                    postTranslateLangDeferredMap[ti] = postTranslateLangRequest(this, channel, ti, userLang, splitTxt)
                } else {
                    // Reached when the split yields more than MAX_PAYLOAD messages, for example 11
                    // messages against the limit of 10.
                    logMsg("Emitted - Split Error: refId: ${text.refId}, msg: Text is too long")
                    send(
                        FSResult.Success(
                            listOf(
                                getErrorResponse(text.refId, FreddyTranslateCharacterLimitExceededException()),
                            ),
                        ),
                    )
                }
            }
            logMsg("Transaction map: $transactionMap")
            // The collector is launched before any request starts. Each reply that matches a
            // pending id is emitted, and once the map is empty the collector cancels its own
            // coroutine, which ends socketJob and lets the join below return early.
            val socketJob = launch {
                messageFlow.collect { event ->
                    processSocketEvent(userLang, event, transactionMap)?.let {
                        logMsg("Emitted - Success results: $it")
                        send(FSResult.Success(it))
                        if (transactionMap.isEmpty()) {
                            logMsg("All batches are processed. Cancelling the job.")
                            currentCoroutineContext().cancel()
                        }
                    }
                }
            }
            logMsg("Sending translate language request to Flutter")
            // Each deferred is started inside blockingQueue.withPermit, keyed by its transaction
            // id. start() returns at once, so the results are collected in the next loop.
            postTranslateLangDeferredMap.forEach { (key, deferred) ->
                blockingQueue.withPermit(key) {
                    deferred.start()
                }
            }

            // Results are awaited in map insertion order. A false or failed post gets its texts
            // reported here at once instead of waiting for the timeout.
            postTranslateLangDeferredMap.forEach { (ti, deferred) ->
                // Log the request duration
                val startTime: Long = System.currentTimeMillis()
                logMsg("Task started for transactionId: $ti at $startTime")
                // async await
                val postTranslateLang = deferred.await()
                val endTime: Long = System.currentTimeMillis()
                logMsg("Task ended for transactionId: $ti at $endTime, duration: ${endTime - startTime} ms")
                if (postTranslateLang.isFailure() || postTranslateLang.getOrNull() == false) {
                    // The id may already be gone if its socket reply arrived first, in which case
                    // it maps to no texts.
                    val errors = (transactionMap[ti] ?: emptyList()).map { text ->
                        logMsg("Emitted - Error: refId: ${text.refId}, msg: Error in translating the text")
                        getErrorResponse(
                            text.refId,
                            Exception("Error in translating the text"),
                        )
                    }
                    send(FSResult.Success(errors))
                    // Removing the id keeps the timeout sweep from reporting these texts a second
                    // time.
                    transactionMap.remove(ti)

                    if (transactionMap.isEmpty()) {
                        logMsg("All batches are processed. Cancelling the job.")
                        // Cancelling socketJob lets the join below return before the timeout.
                        socketJob.cancel()
                    }
                }
            }

            // Wait up to 20 seconds for the socket messages to be received,
            // then emit an error for every transaction still pending
            withTimeoutOrNull(MESSAGE_RECEIVED_TIMEOUT) {
                socketJob.join()
            }
            // Cancelling after the wait stops the collector whether the join finished or timed
            // out, so no reply is emitted after the sweep below.
            socketJob.cancel()
            // Whatever is left got neither a socket reply nor a failed post within the wait. For
            // example, with three ids and one answered, the other two each yield one error per
            // text.
            if (transactionMap.isNotEmpty()) {
                val errors = transactionMap.values.flatten().map { text ->
                    logMsg("Emitted - Error: refId: ${text.refId}, msg: Error in translating the text")
                    getErrorResponse(
                        text.refId,
                        Exception("Error in translating the text"),
                    )
                }
                send(FSResult.Success(errors))
            }
        }
    }

    /**
     * Functionality:
     * Process the socket event and return the results.
     *
     * Conditions:
     * 1. If the socket event is unsubscribed, cancel the job and return null.
     * 2. If the socket event is a message, process the message and return the
     * results.
     */
    private suspend fun processSocketEvent(
        toLang: String,
        event: FreddySocketChannelEvent,
        transactionMap: MutableMap<String, List<FreddyTranslateLangText>>,
    ): List<FreddyTranslateLangUseCaseResult>? = when (event) {
        is FreddySocketChannelEvent.UnSubscribed -> {
            logMsg("Socket Event Received: UnSubscribed")
            // Called from the collector, this cancels socketJob's coroutine, so the join in
            // execute returns and the remaining ids are reported as errors by the sweep.
            coroutineContext.cancel()
            null
        }

        is FreddySocketChannelEvent.Message -> {
            logMsg("Socket Event Received: Message")
            // A null message, a payload that decodes to null, a missing ti or an unknown ti all
            // give null, which the collector skips without emitting.
            event.msg?.let { msg ->
                val socketResponse = json.decodeFromString(
                    FreddyTranslateLangSocketResponse.serializer().nullable,
                    msg,
                )
                socketResponse?.context?.ti?.let {
                    if (transactionMap.containsKey(it)) {
                        val texts = transactionMap[it]
                        // The id is removed before the result is fetched, so a duplicate reply for
                        // the same id finds no entry and is ignored.
                        transactionMap.remove(it)
                        processSocketResponse(socketResponse, it, toLang, texts)
                    } else {
                        null
                    }
                }
            }
        }
    }

    /**
     * Writes debug logs under one fixed tag shared by every step of this use case.
     */
    private fun logMsg(msg: String) {
        Logger2.d("FreddyTranslateLangUseCase", msg)
    }

    /**
     * Wraps the failure of one text so it can be emitted as an item of a successful result list.
     */
    private fun getErrorResponse(refId: String, e: Exception): FreddyTranslateLangUseCaseResult.Error = FreddyTranslateLangUseCaseResult.Error(FreddyTranslateLangErrorResponse(refId, e))

    /**
     * Function:
     * Process the socket response and return the results.
     * [context] is the transaction id of the socket response.
     * [userLang] is the language of the user.
     * [texts] is the list of texts to be translated.
     *
     * Returns a list of [FreddyTranslateLangUseCaseResult] if the context and texts are not null, else null.
     */
    private suspend fun processSocketResponse(
        response: FreddyTranslateLangSocketResponse,
        context: String?,
        userLang: String,
        texts: List<FreddyTranslateLangText>?,
    ): List<FreddyTranslateLangUseCaseResult>? {
        logMsg("ProcessingSocketResponse : $context \n $texts")
        // With a non-null context and non-null texts this always returns a result list, either
        // translated results or errors.
        return if (context != null && texts != null) {
            getFreddyTranslatedResult(response, userLang, texts)
        } else {
            null
        }
    }

    /**
     * With a lazy start the request body runs only when execute calls start or await. The returned
     * Deferred holds the interactor's result, and a false value or a failure marks the post as
     * failed.
     */
    private fun postTranslateLangRequest(
        scope: CoroutineScope,
        channel: String,
        ti: String,
        toLang: String,
        splitTxt: List<SplitTranslateMessage>,
    ) = scope.async(start = CoroutineStart.LAZY) {
        val translateParams = TranslateParams(
            channel,
            ti,
            splitTxt.map {
                // Each split message is rebuilt with the same refId, texts and part before it is
                // sent.
                SplitTranslateMessage(
                    refId = it.refId,
                    splitTexts = it.splitTexts,
                    part = it.part,
                )
            },
            toLang,
        )
        logMsg("postTranslateLangRequest invoked: ti: $ti, channel: $channel")
        commonLibFlutterInteractor.postTranslateLang(translateParams)
    }

    /**
     * The fetch is given the socket response, the target language and the pending texts. Every
     * failure path yields one error per text, so each text still gets an outcome.
     */
    private suspend fun getFreddyTranslatedResult(
        response: FreddyTranslateLangSocketResponse,
        toLang: String,
        list: List<FreddyTranslateLangText>,
    ): List<FreddyTranslateLangUseCaseResult> = when (
        val result = commonLibFlutterInteractor.getFreddyTranslateResult(
            response.toPGGetFreddyTranslateResultParam(
                toLang,
                list,
            ),
        )
    ) {
        is FSResult.Success -> {
            logMsg("getFreddyTranslatedResult: Success")
            // A null successResult gives an error for every text, as does an Error result.
            result.data.successResult?.toFreddyTranslateLangUseCaseResult()
                ?: list.map { getErrorResponse(it.refId, Exception("Error in translating the text")) }
        }

        is FSResult.Error -> {
            logMsg("getFreddyTranslatedResult: Error")
            list.map { getErrorResponse(it.refId, Exception("Error in translating the text")) }
        }
    }

    /**
     * A failed split result becomes an empty list, which execute reports as a split error for this
     * text.
     */
    private suspend fun splitFreddyTranslation(text: FreddyTranslateLangText) =
        commonLibFlutterInteractor.splitText(
            FreddyTranslateMessage(
                message = text.originalText,
                refId = text.refId,
                isRichText = text.isRichText,
            ),
        ).getOrDefault(emptyList())

    companion object {
        // Compared with the number of split messages returned for one text; more than this is
        // reported as a character-limit error.
        private const val MAX_PAYLOAD = 10 // max split parts per text
        // Milliseconds that execute waits for the socket collector to finish before reporting the
        // texts still pending.
        private const val MESSAGE_RECEIVED_TIMEOUT = 20000L
    }
}
