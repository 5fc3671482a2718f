/*
 * Models a ticket section for kotlinx.serialization decoding, holding its fields and picklist
 * value ids, with one nested type for each list's elements.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable

/**
 * sectionFields has no default and is not nullable, so decoding fails when it is missing;
 * picklistIds may be null.
 */
@Serializable
data class SectionApiModel(
    val id: Long,
    val parentTicketFieldId: Long?,
    val label: String?,
    val sectionFields: List<SectionFieldApiModel>,
    val picklistIds: List<PicklistIdsApiModel>?,
) {
    /**
     * ticketFieldId and position are nullable.
     */
    @Serializable
    data class SectionFieldApiModel(val id: Long, val ticketFieldId: Long?, val position: Int?)

    @Serializable
    data class PicklistIdsApiModel(val picklistValueId: Long?)
}
