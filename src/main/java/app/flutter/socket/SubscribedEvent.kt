/*
 * Holds the name of a subscribed socket channel and converts it to and from a one-element list.
 */
package app.flutter.socket

data class SubscribedEvent(
    val channelName: String
) : PigeonMessage()
{
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): SubscribedEvent {
            val event = SubscribedEvent(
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
        return "PGFSSocketChannelEventSubscribed(channelName=$channelName)"
    }
}
