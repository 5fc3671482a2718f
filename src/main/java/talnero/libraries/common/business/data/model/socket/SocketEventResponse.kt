/*
 * Models socket event replies as a closed set of cases, so a when over SocketEventResponse can
 * cover Connect, Subscribe, UnSubscribe and Message without an else branch.
 */
package talnero.libraries.common.business.data.model.socket

/**
 * Each subclass overrides eventName and status and passes them to this constructor, and only
 * Connect lacks the id, channel, accId and msg fields.
 */
sealed class SocketEventResponse(open val eventName: String?, open val status: Status) {
    data class Connect(
        override val eventName: String?,
        override val status: Status
    ) : SocketEventResponse(eventName, status)

    data class Subscribe(
        override val eventName: String?,
        override val status: Status,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : SocketEventResponse(eventName, status)

    data class UnSubscribe(
        override val eventName: String?,
        override val status: Status,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : SocketEventResponse(eventName, status)

    data class Message(
        override val eventName: String?,
        override val status: Status,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : SocketEventResponse(eventName, status)
}
