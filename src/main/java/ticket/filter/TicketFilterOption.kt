/*
 * A filter option exposed as a TabItem, with the display name also serving as its style.
 * TicketStatus turns each status into label text through the given language lookup.
 */
package ticket.filter

import app.content.StringValue
import app.content.TabItem
import language.FsPirateLanguage
import strings.StringIds

data class TicketFilterOption(
    private val id: String,
    val displayName: StringValue,
    private val icon: Int?,
    val type: TicketStatus
) : TabItem {
    override fun getStyle(): StringValue = displayName
    override fun getId(): String = id
    override fun getIcon(): Int? = icon

    enum class TicketStatus {
        ACTIVE, ARCHIVED;

        /**
         * The when covers every enum constant with no else, so adding a status fails to compile
         * until it gets a label.
         */
        fun getDisplayName(fsPirateLanguage: FsPirateLanguage): StringValue {
            return when (this) {
                ACTIVE -> StringValue.Text(fsPirateLanguage.getString(StringIds.activeLabel))
                ARCHIVED -> StringValue.Text(fsPirateLanguage.getString(StringIds.archivedLabel))
            }
        }
    }
}
