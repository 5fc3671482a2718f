package app.ticket.filter

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import talnero.features.ticket.data.model.TicketFilterQueryHash

/**
 * Reads values out of the query conditions of a custom ticket filter.
 */
object CustomFilterUtils {
    private const val WORKSPACE_CONDITION = "workspace_id"

    /**
     * The workspace id the conditions select, or null when no workspace condition has a value. An
     * array value gives its first element.
     */
    @JvmStatic
    fun getWorkspaceId(filters: List<TicketFilterQueryHash>): String? {
        val value = filters.firstOrNull { it.condition == WORKSPACE_CONDITION }?.value
        val element = if (value is JsonArray) value.firstOrNull() else value
        return if (element is JsonPrimitive && element !is JsonNull) element.content else null
    }
}
