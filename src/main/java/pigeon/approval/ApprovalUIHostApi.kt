/*
 * Defines the calls that Flutter can make on the native host for the approval screens, and wires
 * each one to a message channel. setUp creates one BasicMessageChannel per interface method, and
 * all of them share the lazily built codec. Each handler reads positional arguments from the
 * incoming list and calls the matching method on api. It then replies with a one-element list on
 * success, or with the three-element list from wrapError on failure. Passing a null api removes
 * every handler instead of installing one.
 */
package pigeon.approval

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Generated interface from Pigeon for approval UI-host calls.
 */
interface TelveVoUIHostAPI {
    /**
     * The arguments arrive as a list in this same order: group id, module type, ticket id and
     * approval id. The module type is rebuilt from codec tag 129 before the handler sees it.
     */
    fun navigateToApprovalGroupDetailScreen(groupId: Long, moduleType: TelveVoHostModuleType, ticketId: Long, approvalId: Long)
    fun onApprovalChainListPageRefreshed()
    fun showErrorOnNative(message: String)
    /**
     * The title may be null, but selectedId may not. Each element of options has already been
     * decoded from codec tag 130 into a TelveVoOption.
     */
    fun showApprovalChainTypeBottomSheetWithOptions(
        title: String?,
        options: List<TelveVoOption>,
        selectedId: String
    )
    /**
     * Only cancelText is nullable here, so a null value at index 3 passes its cast while nulls
     * elsewhere would fail.
     */
    fun showApprovalChainConfirmationDialog(
        title: String,
        message: String,
        confirmText: String,
        cancelText: String?
    )
    fun showApprovalActionBottomSheet(show: Boolean)
    /**
     * Both flags arrive as booleans in the order canScrollUp, isScrolling.
     */
    fun handleNativeScrollBasedOnApprovalChainScroll(canScrollUp: Boolean, isScrolling: Boolean)

    companion object {
        /** The codec used by TelveVoUIHostAPI. */
        val codec: MessageCodec<Any?> by lazy {
            TelveVoMessageCodec()
        }

        /** Sets up an instance of `TelveVoUIHostAPI` to handle messages through the `binaryMessenger`. */
        fun setUp(binaryMessenger: BinaryMessenger, api: TelveVoUIHostAPI?, messageChannelSuffix: String = "") {
            // The suffix is joined with a dot. For example, "main" gives names ending in
            // "showErrorOnNative.main", while an empty suffix leaves the bare names. This lets
            // separate setUp calls with different suffixes register independent channel sets.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            val pigeonVarNavigateToApprovalGroupDetailScreenChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.navigateToApprovalGroupDetailScreen$separatedMessageChannelSuffix",
                codec
            )
            // With a non-null api a handler is installed. Otherwise the else branch unregisters
            // this channel, so calling setUp again with null detaches a previous implementation.
            if (api != null) {
                pigeonVarNavigateToApprovalGroupDetailScreenChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    val groupIdArg = args[0] as Long
                    val moduleTypeArg = args[1] as TelveVoHostModuleType
                    val ticketIdArg = args[2] as Long
                    val approvalIdArg = args[3] as Long
                    // Any Throwable thrown by the api call is turned into an error reply instead
                    // of escaping the handler.
                    val wrapped: List<Any?> = try {
                        api.navigateToApprovalGroupDetailScreen(groupIdArg, moduleTypeArg, ticketIdArg, approvalIdArg)
                        // The interface methods return Unit, so success is signalled as a
                        // one-element list holding null.
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    // One reply is sent per message, after the api call has returned or thrown.
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarNavigateToApprovalGroupDetailScreenChannel.setMessageHandler(null)
            }
            val pigeonVarOnApprovalChainListPageRefreshedChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.onApprovalChainListPageRefreshed$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                // This method takes no arguments, so the incoming message is ignored.
                pigeonVarOnApprovalChainListPageRefreshedChannel.setMessageHandler { _, reply ->
                    val wrapped: List<Any?> = try {
                        api.onApprovalChainListPageRefreshed()
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarOnApprovalChainListPageRefreshedChannel.setMessageHandler(null)
            }
            val pigeonVarShowErrorOnNativeChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.showErrorOnNative$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                pigeonVarShowErrorOnNativeChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // Index 0 carries the text that is forwarded to showErrorOnNative as its
                    // message.
                    val errorMessageArg = args[0] as String
                    val wrapped: List<Any?> = try {
                        api.showErrorOnNative(errorMessageArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarShowErrorOnNativeChannel.setMessageHandler(null)
            }
            val pigeonVarShowApprovalChainTypeBottomSheetWithOptionsChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.showApprovalChainTypeBottomSheetWithOptions$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                pigeonVarShowApprovalChainTypeBottomSheetWithOptionsChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // The cast to String? lets a null title through, unlike the non-null casts on
                    // the other arguments.
                    val titleArg = args[0] as String?
                    val optionsArg = args[1] as List<TelveVoOption>
                    val selectedIdArg = args[2] as String
                    val wrapped: List<Any?> = try {
                        api.showApprovalChainTypeBottomSheetWithOptions(titleArg, optionsArg, selectedIdArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarShowApprovalChainTypeBottomSheetWithOptionsChannel.setMessageHandler(null)
            }
            val pigeonVarShowApprovalChainConfirmationDialogChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.showApprovalChainConfirmationDialog$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                pigeonVarShowApprovalChainConfirmationDialogChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    val titleArg = args[0] as String
                    val messageArg = args[1] as String
                    val confirmTextArg = args[2] as String
                    // The only nullable argument of this call; the other three are cast to
                    // non-null String.
                    val cancelTextArg = args[3] as String?
                    val wrapped: List<Any?> = try {
                        api.showApprovalChainConfirmationDialog(titleArg, messageArg, confirmTextArg, cancelTextArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarShowApprovalChainConfirmationDialogChannel.setMessageHandler(null)
            }
            val pigeonVarShowApprovalActionBottomSheetChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.showApprovalActionBottomSheet$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                pigeonVarShowApprovalActionBottomSheetChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // A single boolean tells the implementation whether to show the action sheet.
                    val showArg = args[0] as Boolean
                    val wrapped: List<Any?> = try {
                        api.showApprovalActionBottomSheet(showArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarShowApprovalActionBottomSheetChannel.setMessageHandler(null)
            }
            val pigeonVarHandleNativeScrollChannel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.rensavel.TelveVoUIHostAPI.handleNativeScrollBasedOnApprovalChainScroll$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                pigeonVarHandleNativeScrollChannel.setMessageHandler { message, reply ->
                    val args = message as List<Any?>
                    // Index 0 is canScrollUp and index 1 is isScrolling, matching the parameter
                    // order of the interface method.
                    val canScrollUpArg = args[0] as Boolean
                    val isScrollingArg = args[1] as Boolean
                    val wrapped: List<Any?> = try {
                        api.handleNativeScrollBasedOnApprovalChainScroll(canScrollUpArg, isScrollingArg)
                        listOf(null)
                    } catch (exception: Throwable) {
                        wrapError(exception)
                    }
                    reply.reply(wrapped)
                }
            } else {
                pigeonVarHandleNativeScrollChannel.setMessageHandler(null)
            }
        }
    }
}

/**
 * Builds the error reply as a list of the exception's simple class name, its toString text and a
 * details string with the cause and full stack trace. For example, IllegalStateException("x")
 * gives "IllegalStateException", then "java.lang.IllegalStateException: x", then "Cause: null,
 * Stacktrace: ...".
 */
private fun wrapError(exception: Throwable): List<Any?> {
    return listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception))
}
