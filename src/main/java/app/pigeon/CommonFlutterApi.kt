/*
 * Calls handlers on the Flutter side and hands each reply back through a callback. Every public
 * method wraps its argument in a one-element list and passes it to send together with its own
 * name, which send turns into the channel name. send opens a channel on the shared codec, sends
 * the list and converts the reply into a Result. The callback runs once the reply arrives.
 */
package app.pigeon

import app.pigeon2.PigeonError
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * The common library's API on the Flutter side: Freddy translation and language detection, and
 * agent and requester auto-complete. Each call sends its arguments as a positional list on its own
 * channel; the reply is a one-element list with the value, or code, message and details on error.
 */
class CommonFlutterApi(
    private val binaryMessenger: BinaryMessenger,
    private val messageChannelSuffix: String = "",
) {
    fun getFreddyTranslateResult(msg: GetFreddyTranslateResultParam, callback: (Result<GetFreddyTranslateResult?>) -> Unit) =
        send("getFreddyTranslateResult", listOf(msg), callback)

    fun splitFreddyTranslateMessage(msg: FreddyTranslateMessage, callback: (Result<List<SplitTranslateMessage>?>) -> Unit) =
        send("splitFreddyTranslateMessage", listOf(msg), callback)

    fun postFreddyTranslate(msg: TranslateParams, callback: (Result<TranslateResponse?>) -> Unit) =
        send("postFreddyTranslate", listOf(msg), callback)

    fun detectLanguageForGivenEntities(msg: DetectLanguageParams, callback: (Result<FreddyDetectLanguageResult?>) -> Unit) =
        send("detectLanguageForGivenEntities", listOf(msg), callback)

    fun getAutoCompleteAgents(query: String, callback: (Result<GetAutoCompleteAgentsResult?>) -> Unit) =
        send("getAutoCompleteAgents", listOf(query), callback)

    fun getAutoCompleteRequestersResult(query: String, callback: (Result<GetAutoCompleteRequestersResult?>) -> Unit) =
        send("getAutoCompleteRequestersResult", listOf(query), callback)

    @Suppress("UNCHECKED_CAST")
    private fun <T> send(method: String, args: List<Any?>, callback: (Result<T?>) -> Unit) {
        // With suffix "main" and method "getAutoCompleteAgents" the name ends in
        // "PGCommonFlutterAPI.getAutoCompleteAgents.main"; an empty suffix adds nothing, not even
        // the dot.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGCommonFlutterAPI.$method$separatedMessageChannelSuffix"
        BasicMessageChannel(binaryMessenger, channelName, codec).send(args) { reply: Any? ->
            callback(
                when {
                    // A reply longer than one element is an error, with code, message and details
                    // at indices 0 to 2.
                    reply is List<*> && reply.size > 1 ->
                        Result.failure(PigeonError(reply[0] as String, reply[1] as String, reply[2] as String?))
                    // The cast to the erased T checks nothing, so a value of the wrong type fails
                    // only where the caller uses it; a reply that is not a list, null included,
                    // becomes the channel-error failure.
                    reply is List<*> -> Result.success(reply[0] as T?)
                    else -> Result.failure(
                        PigeonError("channel-error", "Unable to establish connection on channel: '$channelName'.", ""),
                    )
                },
            )
        }
    }

    companion object {
        /**
         * Created on first use and shared by every instance and call.
         */
        val codec by lazy { CommonPigeonCodec() }
    }
}
