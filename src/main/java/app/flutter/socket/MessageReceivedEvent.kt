/*
 * Holds one received socket message, which may be null, and converts it to and from a one-element
 * list.
 */
package app.flutter.socket

data class MessageReceivedEvent(
    val message: String?
) : PigeonMessage()
{
    companion object {
        /**
         * Reads index 0; an empty list or a non-string value throws.
         */
        fun fromList(pigeonVar_list: List<Any?>): MessageReceivedEvent {
            val event = MessageReceivedEvent(
                message = pigeonVar_list[0] as String?
            )
            return event
        }
    }
    fun toList(): List<Any?> {
        return listOf(
            message
        )
    }
    override fun toString(): String {
        return "PGFSSocketChannelEventMessageReceived(message=$message)"
    }
}
