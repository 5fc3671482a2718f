/*
 * Pairs a Long ticket id with form field models and carries no attachment list.
 */
package talnero.features.supportportal.data.model.ticket

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

data class EditRequesterTicketParam(
    val ticketId: Long,
    val ticketProperties: List<FormFieldDomainModel>
)
