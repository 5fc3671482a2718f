/*
 * Pairs a list of form fields with a list of CiFieldsModel entries, both immutable.
 */
package talnero.features.supportportal.data.model.ticket.createform

import talnero.features.supportportal.data.model.ticket.detail.TicketFormField

data class TicketCreateFormSupportPortal(
    val formFieldList: List<TicketFormField>,
    val ciFieldsModel: List<CiFieldsModel>
)
