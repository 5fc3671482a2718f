/*
 * Pairs a non-null source string with a list of channel names.
 */
package talnero.libraries.common.business.data.model.socket2

data class FreddySocketInput(
    val source: String,
    val channels: List<String>
)
