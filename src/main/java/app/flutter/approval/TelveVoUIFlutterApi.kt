/*
 * Sends each approval-screen event to Flutter as a message on its own channel and turns the reply
 * into a Result for the caller's callback. Every public method goes through send with the method
 * name and its arguments.
 */
package app.flutter.approval

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/**
 * Calls into the Flutter approval chain screen: the native sheets and dialogs report the user's
 * choice back through these.
 */
class TelveVoUIFlutterApi(
    private val binaryMessenger: BinaryMessenger,
    private val messageChannelSuffix: String = "",
) {
    fun onClickApprovalActionOnBottomSheet(isApprove: Boolean, remark: String, callback: (Result<Unit>) -> Unit) =
        send("onClickApprovalActionOnBottomSheet", listOf(isApprove, remark), callback)

    fun onChangeOptionChoosenOnDialog(callback: (Result<Unit>) -> Unit) =
        send("onChangeOptionChoosenOnDialog", null, callback)

    fun onCancelButtonClickedOnDialog(callback: (Result<Unit>) -> Unit) =
        send("onCancelButtonClickedOnDialog", null, callback)

    fun refreshApprovalChainScreen(callback: (Result<Unit>) -> Unit) =
        send("refreshApprovalChainScreen", null, callback)

    fun onOptionChoosenFromApprovalChainTypeBottomSheetWithOptions(optionId: String, callback: (Result<Unit>) -> Unit) =
        send("onOptionChoosenFromApprovalChainTypeBottomSheetWithOptions", listOf(optionId), callback)

    /**
     * An empty suffix leaves the channel name bare. A suffix "x" makes refreshApprovalChainScreen
     * go to ...TelveVoUIFlutterAPI.refreshApprovalChainScreen.x.
     */
    private fun send(method: String, args: List<Any?>?, callback: (Result<Unit>) -> Unit) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.TelveVoUIFlutterAPI.$method$separatedMessageChannelSuffix"
        // A new channel with the standard codec is made on every call. Methods without arguments
        // send null.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, StandardMessageCodec())
        channel.send(args) { reply ->
            // A reply of more than one element carries an error code, message and details.
            if (reply is List<*> && reply.size > 1) {
                callback(Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}")))
            } else if (reply == null) {
                callback(Result.failure(IllegalStateException("Unable to establish connection on channel: $channelName")))
            } else {
                // Any other reply counts as success, including an empty or one-element list.
                callback(Result.success(Unit))
            }
        }
    }
}
