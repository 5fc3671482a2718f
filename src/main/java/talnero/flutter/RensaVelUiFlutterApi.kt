package talnero.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Calls from the native host into the Flutter screens: results of the native screens it opened. */
class RensaVelUiFlutterApi(private val binaryMessenger: BinaryMessenger) {
    fun sendBarcodeScannerResult(value: String, callback: (Result<Unit>) -> Unit) =
        send("sendBarcodeScannerResult", listOf(value), callback)

    fun sendResultFromNativeScreen(requestCode: String, result: String?, callback: (Result<Unit>) -> Unit) =
        send("sendResultFromNativeScreen", listOf(requestCode, result), callback)

    private fun send(method: String, args: List<Any?>, callback: (Result<Unit>) -> Unit) {
        val channelName = "dev.flutter.pigeon.rensavel.RensaVelUiFlutterApi.$method"
        val channel = BasicMessageChannel<Any?>(
            binaryMessenger, channelName, StandardMessageCodec())
        channel.send(args) { reply ->
            // A reply of more than one element carries an error code, message and details.
            if (reply is List<*> && reply.size > 1) {
                callback(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}")))
            } else if (reply == null) {
                callback(Result.failure(IllegalStateException("Unable to establish connection on channel: $channelName")))
            } else {
                callback(Result.success(Unit))
            }
        }
    }
}
