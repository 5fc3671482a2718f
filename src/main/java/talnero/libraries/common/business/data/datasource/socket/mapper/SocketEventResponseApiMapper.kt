/*
 * Turns a socket response model into a typed event by matching its event name against the
 * SocketEvents values. A null or unmatched event yields null. Connect and send each judge status
 * by their own rule. Subscribe and unsubscribe share getStatus and pass msg through unparsed.
 */
package talnero.libraries.common.business.data.datasource.socket.mapper

import com.google.gson.JsonParser

import talnero.libraries.common.business.data.datasource.socket.model.SocketEventResponseApiModel
import talnero.libraries.common.business.data.datasource.socket.model.SocketEvents
import talnero.libraries.common.business.data.model.socket.SocketEventResponse
import talnero.libraries.common.business.data.model.socket.Status

private const val HTTP_STATUS_CODE_SUCCESS = 200
/**
 * Only exactly 200 counts as success; null, 0 or any other code gives FAILURE.
 */
private fun getStatus(statusCode: Int?): Status =
    if (statusCode == HTTP_STATUS_CODE_SUCCESS) Status.SUCCESS else Status.FAILURE

fun SocketEventResponseApiModel.toDataModel(): SocketEventResponse? = when (event) {
    // Status is a case-sensitive match on "OK", so null or "ok" gives FAILURE.
    SocketEvents.CONNECT.value -> SocketEventResponse.Connect(
        eventName = SocketEvents.CONNECT.value,
        status = if (status.equals("OK")) {
            Status.SUCCESS
        } else {
            Status.FAILURE
        }
    )

    // msg that is not JSON object text, or whose generated_text is not text, gives a failure
    // message; without generated_text the message is null.
    SocketEvents.SEND.value -> {
        // Any exception from parsing or reading the field is held in the Result rather than
        // thrown.
        val text = runCatching {
            JsonParser.parseString(msg).asJsonObject.get("generated_text")
                ?.takeUnless { it.isJsonNull }?.asString
        }
        // Unlike getStatus, success here needs statusCode 0: with 0 and msg
        // {"generated_text":"hi"} the result is SUCCESS with msg "hi", but 200 gives FAILURE.
        SocketEventResponse.Message(
            status = if (statusCode == 0 && text.isSuccess) {
                Status.SUCCESS
            } else {
                Status.FAILURE
            },
            eventName = SocketEvents.SEND.value,
            id = id?.toLongOrNull(),
            channel = channel,
            accId = accId,
            msg = text.getOrNull()
        )
    }

    // A non-numeric id becomes null through toLongOrNull.
    SocketEvents.SUBSCRIBE.value -> SocketEventResponse.Subscribe(
        eventName = SocketEvents.SUBSCRIBE.value,
        id = id?.toLongOrNull(),
        channel = channel,
        accId = accId,
        status = getStatus(statusCode),
        msg = msg
    )

    SocketEvents.UNSUBSCRIBE.value -> SocketEventResponse.UnSubscribe(
        eventName = SocketEvents.UNSUBSCRIBE.value,
        id = id?.toLongOrNull(),
        channel = channel,
        accId = accId,
        status = getStatus(statusCode),
        msg = msg
    )

    else -> null
}
