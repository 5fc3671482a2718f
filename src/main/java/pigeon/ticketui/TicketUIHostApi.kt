/*
 * Receives the Dart side's insert-reply click over a Flutter BasicMessageChannel and forwards it
 * to a native implementation. setUp either installs a handler that unpacks the arguments, calls
 * onInsertReplyClicked and replies, or clears the handler when api is null.
 */
package pigeon.ticketui

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * 插入回复 -- 回调
 */
interface TicketUIHostApi {
    fun onInsertReplyClicked(userId: String?, open: Boolean)
    companion object {
        /** The codec used by TicketUIHostApi. */
        val codec: MessageCodec<Any?> by lazy {
            TicketMessageCodec()
        }
        /** Sets up an instance of `TicketUIHostApi` to handle messages through the `binaryMessenger`. */
        fun setUp(binaryMessenger: BinaryMessenger, api: TicketUIHostApi?, messageChannelSuffix: String = "") {
            // An empty suffix adds nothing; suffix "a" makes the name end in
            // "onInsertReplyClicked.a", so separate instances get separate channels.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            run {
                val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.rensavel.RaldeVelUIHostAPI.onInsertReplyClicked$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val args = message as List<Any?>
                        // Arguments are positional: index 0 is the nullable user id, index 1 the
                        // open flag.
                        val userIdArg = args[0] as String?
                        val openArg = args[1] as Boolean
                        var wrapped: List<Any?>
                        try {
                            api.onInsertReplyClicked(userIdArg, openArg)
                            // Success reply is a one-element list holding null; failures reply
                            // with ErrorWrapper.wrap's result instead.
                            wrapped = listOf<Any?>(null)
                        } catch (exception: Throwable) {
                            wrapped = ErrorWrapper.wrap(exception)
                        }
                        reply.reply(wrapped)
                    }
                } else {
                    // Null removes any handler previously registered under this channel name.
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
