/*
 * Bundles a list of form field models with a nullable list of Long ids.
 */
package talnero.features.supportportal.data.model.ticket

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

data class CreateRequesterTicketParam(
    val ticketProperties: List<FormFieldDomainModel>,
    val attachments: List<Long>?
)
