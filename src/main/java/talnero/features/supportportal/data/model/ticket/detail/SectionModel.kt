/*
 * Ties a parent ticket field id to its list of SectionFieldModel groups.
 */
package talnero.features.supportportal.data.model.ticket.detail

data class SectionModel(
    val parentTicketField: Long,
    val sectionFieldModel: List<SectionFieldModel>
)
