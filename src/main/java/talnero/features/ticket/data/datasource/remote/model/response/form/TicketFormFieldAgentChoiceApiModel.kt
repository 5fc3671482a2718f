/*
 * Serializable data for one agent choice in a ticket form, with every property nullable so JSON
 * nulls decode; its options can nest into a tree.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketFormFieldAgentChoiceApiModel(
    val id: Long?,
    val value: String?,
    val visible: Boolean?,
    val displayId: Int?,
    val label: String?,
    val requesterDisplayValue: String?,
    val stopSlaTimer: Boolean?,
    val nestedOptions: List<NestedOption?>?,
    val name: String?,
    val workspaceLogo: String?
) {
    /**
     * This type refers to itself, so options can nest to any depth, and list entries may be null
     * at each level.
     */
    @Serializable
    data class NestedOption(
        val id: Long?,
        val displayId: Int?,
        val value: String?,
        val label: String?,
        val nestedOptions: List<NestedOption?>?
    )
}
