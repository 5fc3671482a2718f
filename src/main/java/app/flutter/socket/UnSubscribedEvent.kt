/*
 * Holds the name of an unsubscribed socket channel and converts it to and from a one-element list.
 */
package app.flutter.socket

data class UnSubscribedEvent(
    val channelName: String
) : PigeonMessage()
{
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): UnSubscribedEvent {
            val event = UnSubscribedEvent(
                channelName = pigeonVar_list[0] as String
            )
            return event
        }
    }
    fun toList(): List<Any?> {
        return listOf(
            channelName
        )
    }
    override fun toString(): String {
        return "PGFSSocketChannelEventUnSubscribed(channelName=$channelName)"
    }
}
