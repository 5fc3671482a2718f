/*
 * Sealed hierarchy of incoming socket messages, each with a nullable event name and a status; a
 * when over its four subclasses needs no else branch.
 */
package talnero.libraries.common.business.data.model.socket2

/**
 * Each subclass overrides both properties and passes the same values up, so the base and subclass
 * views agree.
 */
sealed class FreddySocketIncomingMessage(
    open val eventName: String?,
    open val status: FreddySocketIncomingMessageStatus
) {
    /**
     * Holds only the shared fields, with no id, channel or message.
     */
    data class Connect(
        override val eventName: String?,
        override val status: FreddySocketIncomingMessageStatus
    ) : FreddySocketIncomingMessage(eventName, status)

    /**
     * Has the same six fields as Subscribe and UnSubscribe, yet equals never matches across these
     * classes.
     */
    data class Message(
        override val eventName: String?,
        override val status: FreddySocketIncomingMessageStatus,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : FreddySocketIncomingMessage(eventName, status)

    data class Subscribe(
        override val eventName: String?,
        override val status: FreddySocketIncomingMessageStatus,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : FreddySocketIncomingMessage(eventName, status)

    data class UnSubscribe(
        override val eventName: String?,
        override val status: FreddySocketIncomingMessageStatus,
        val id: Long?,
        val channel: String?,
        val accId: String?,
        val msg: String?
    ) : FreddySocketIncomingMessage(eventName, status)
}
