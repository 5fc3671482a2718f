/*
 * Describes a ticket field's option flags and settings as a JSON object decoded with
 * kotlinx.serialization, each property bound to its key by @SerialName. Every property is nullable
 * but has no default, so a default Json configuration rejects a missing key while accepting an
 * explicit null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FieldOptionsApiModel(
    @SerialName("section")
    val section: Boolean?,

    @SerialName("sectionPresent")
    val sectionPresent: Boolean?,

    @SerialName("dateOnly")
    val dateOnly: Boolean?,

    @SerialName("meta")
    val meta: MetaApiModel?,

    @SerialName("portalcc")
    val portalcc: Boolean?,

    @SerialName("portalccTo")
    val portalccTo: String?,

    @SerialName("visibleToAgents")
    val visibleToAgents: Boolean?,

    @SerialName("contentDetails")
    val contentDetails: String?,
    @SerialName("dataSource")
    val dataSource: String?
) {
    /**
     * Holds the nested object under the "meta" key; same nullable, no-default rule.
     */
    @Serializable
    data class MetaApiModel(
        @SerialName("visibleInApprovalsPage")
        val visibleInApprovalsPage: Boolean?
    )
}
