/*
 * Turns a raw incoming socket frame into a typed message chosen by its event name, and decides
 * each message's success or failure status along the way.
 */
package talnero.libraries.common.business.data.datasource.socket2.mapper

import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketIncomingMessageApiModel
import talnero.libraries.common.business.data.datasource.socket2.model.FreddySocketMessageType
import talnero.libraries.common.business.data.model.socket2.FreddySocketIncomingMessage
import talnero.libraries.common.business.data.model.socket2.FreddySocketIncomingMessageStatus

private const val HTTP_STATUS_CODE_SUCCESS = 200

/**
 * Only 200 counts as success; null or any other code, such as 201, is a failure.
 */
private fun getStatus(integer: Int?): FreddySocketIncomingMessageStatus = when (integer) {
    HTTP_STATUS_CODE_SUCCESS -> FreddySocketIncomingMessageStatus.SUCCESS
    else -> FreddySocketIncomingMessageStatus.FAILURE
}

fun FreddySocketIncomingMessageApiModel.toDataModel(): FreddySocketIncomingMessage? {
    // A null event, or one that matches none of the four type values after lowercasing, yields
    // null.
    return when (event?.lowercase()) {
        FreddySocketMessageType.CONNECT.value -> FreddySocketIncomingMessage.Connect(
            eventName = FreddySocketMessageType.CONNECT.value,
            status = if (status.equals("OK")) FreddySocketIncomingMessageStatus.SUCCESS
            else FreddySocketIncomingMessageStatus.FAILURE
        )

        FreddySocketMessageType.SEND.value -> FreddySocketIncomingMessage.Message(
            eventName = FreddySocketMessageType.SEND.value,
            status = when (statusCode) {
                // Send replies succeed on statusCode 0, unlike subscribe and unsubscribe, which
                // need 200 through getStatus; null fails.
                0 -> FreddySocketIncomingMessageStatus.SUCCESS
                else -> FreddySocketIncomingMessageStatus.FAILURE
            },
            msg = msg,
            id = id?.toLongOrNull(),
            channel = channel,
            accId = accId
        )

        FreddySocketMessageType.SUBSCRIBE.value -> FreddySocketIncomingMessage.Subscribe(
            eventName = FreddySocketMessageType.SUBSCRIBE.value,
            status = getStatus(statusCode),
            msg = msg,
            id = id?.toLongOrNull(),
            channel = channel,
            accId = accId
        )

        FreddySocketMessageType.UNSUBSCRIBE.value -> FreddySocketIncomingMessage.UnSubscribe(
            eventName = FreddySocketMessageType.UNSUBSCRIBE.value,
            status = getStatus(statusCode),
            msg = msg,
            id = id?.toLongOrNull(),
            channel = channel,
            accId = accId
        )

        else -> null
    }
}
