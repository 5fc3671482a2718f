/*
 * Calls the user methods on the Flutter side, each on its own channel named after the method, with
 * no arguments. The reply is turned into a Result: two or more items mean an error, a single null
 * means a missing value, a single other value is the success, and anything that is not a list
 * means the channel was not reached.
 */
package rensavel.user.flutter

import app.channel.PigeonException
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * The user calls implemented on the Flutter side; each sends one message on its own channel and
 * hands the reply to the callback as a Result.
 */
class UserFlutterApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
    companion object {
        /**
         * One codec instance, made on first use, serves every channel of every instance.
         */
        val codec: MessageCodec<Any?> by lazy { UserPigeonCodec() }
    }

    fun getBootstrapAccount(callback: (Result<PGBootstrapAccountResult>) -> Unit) = send("getBootstrapAccount", callback)

    fun getRequesterBootstrapAccount(callback: (Result<PGRequesterBootstrapAccountResult>) -> Unit) =
        send("getRequesterBootstrapAccount", callback)

    fun getAgentUserFormField(callback: (Result<PGUserFormFieldResult>) -> Unit) = send("getAgentUserFormField", callback)

    fun getRequesterUserFormField(callback: (Result<PGUserFormFieldResult>) -> Unit) = send("getRequesterUserFormField", callback)

    @Suppress("UNCHECKED_CAST")
    private fun <T> send(method: String, callback: (Result<T>) -> Unit) {
        // With suffix "a", getBootstrapAccount uses
        // dev.flutter.pigeon.rensavel.PGUserFlutterAPI.getBootstrapAccount.a; with the empty
        // default the name ends at the method.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGUserFlutterAPI.$method$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        channel.send(null) {
            if (it is List<*>) {
                if (it.size > 1) {
                    callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
                } else if (it[0] == null) {
                    callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
                } else {
                    // The cast to T is unchecked, so a value of the wrong type fails only where
                    // the callback uses it.
                    callback(Result.success(it[0] as T))
                }
            } else {
                callback(Result.failure(PigeonException("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
            }
        }
    }
}
