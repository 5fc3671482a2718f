/*
 * Holds a form field's agent lookup settings as decoded by kotlinx.serialization; each value may
 * be null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketFormFieldAgentLookupConfig(
    val dataSource: String?,
    val link: String?,
    val conditionFields: List<String>?
)
