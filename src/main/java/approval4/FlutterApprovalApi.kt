/*
 * Each public method packs its arguments into a positional list and passes it, with the method
 * name, to send. send builds the channel name from a fixed prefix, the method and an optional
 * suffix. All channels encode with the one shared ApprovalPigeonCodec. A list reply with one
 * element is the value, a longer list is an error triple, and any other reply counts as a channel
 * failure.
 */
package approval4

import app.channel.PigeonException
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * The approval calls implemented on the Flutter side; each sends one message on its own channel
 * and hands the reply to the callback as a Result.
 */
class FlutterApprovalApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
    companion object {
        /**
         * Lazy and in the companion: one codec, built on first use, serves every instance and
         * channel.
         */
        val codec: MessageCodec<Any?> by lazy { ApprovalPigeonCodec() }
    }

    /**
     * The arguments are positional: the receiver reads them by index, so a change in the list
     * order changes the call.
     */
    fun getApprovalListForAgent(
        approvalTab: ApprovalTab,
        listType: ApprovalSortField,
        listScope: ApprovalScope,
        sortDirection: SortDirection,
        itemId: Long,
        hasViewPermission: Boolean,
        isAdminOrUnRestrictedUser: Boolean,
        callback: (Result<TelveVoListResult>) -> Unit,
    ) = send(
        "getApprovalListForAgent",
        listOf(approvalTab, listType, listScope, sortDirection, itemId, hasViewPermission, isAdminOrUnRestrictedUser),
        callback,
    )

    fun getApprovalListForRequester(approvalTab: ApprovalTab, itemId: Long, requesterId: Long, callback: (Result<TelveVoListResult>) -> Unit) =
        send("getApprovalListForRequester", listOf(approvalTab, itemId, requesterId), callback)

    fun resendApproval(approvalId: Long, moduleId: Long, listType: ApprovalListType, callback: (Result<PGModuleApprovalResult>) -> Unit) =
        send("resendApproval", listOf(approvalId, moduleId, listType), callback)

    fun cancelApproval(approvalId: Long, moduleId: Long, listType: ApprovalListType, callback: (Result<PGModuleApprovalResult>) -> Unit) =
        send("cancelApproval", listOf(approvalId, moduleId, listType), callback)

    fun sendApprovalMail(listType: ApprovalListType, moduleId: Long, param: PGSendApprovalMailParam, callback: (Result<PGSendApprovalMailResult>) -> Unit) =
        send("sendApprovalMail", listOf(listType, moduleId, param), callback)

    /**
     * With no arguments, send passes null rather than an empty list.
     */
    fun getApprovalDelegation(callback: (Result<TelveVoDelegationResult>) -> Unit) = send("getApprovalDelegation", null, callback)

    fun getCabList(callback: (Result<CabListResult>) -> Unit) = send("getCabList", null, callback)

    fun getCabMembersList(listType: ApprovalListType, moduleId: Long, approvalId: Long, callback: (Result<CabMembersResult>) -> Unit) =
        send("getCabMembersList", listOf(listType, moduleId, approvalId), callback)

    /**
     * A null workspaceId is still sent, as a one-element list holding null.
     */
    fun getApprovalTemplate(workspaceId: Long?, callback: (Result<ApprovalTemplateResult>) -> Unit) =
        send("getApprovalTemplate", listOf(workspaceId), callback)

    @Suppress("UNCHECKED_CAST")
    private fun <T> send(method: String, args: List<Any?>?, callback: (Result<T>) -> Unit) {
        // With suffix "a" this gives ".a", so the name ends "getCabList.a"; an empty suffix leaves
        // the name ending with the method.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.TelveVoFlutterAPI.$method$separatedMessageChannelSuffix"
        // A new channel object is made for each call, on the shared codec.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        channel.send(args) {
            if (it is List<*>) {
                // More than one element is an error reply, read as code, message and optional
                // details at indexes 0 to 2.
                if (it.size > 1) {
                    callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
                } else if (it[0] == null) {
                    // A single null element is reported as a failure, because each result type
                    // here is non-null.
                    callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
                } else {
                    // The cast to T is unchecked under erasure, so a wrong type surfaces only
                    // where the callback reads the value.
                    callback(Result.success(it[0] as T))
                }
            } else {
                // Any non-list reply, null included, is reported as a failure to reach the
                // channel.
                callback(Result.failure(PigeonException("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
            }
        }
    }
}
