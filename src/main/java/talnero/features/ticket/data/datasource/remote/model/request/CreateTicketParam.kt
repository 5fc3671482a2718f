/*
 * Groups the inputs for creating a ticket: form field models, attachment and shared-attachment id
 * lists, language, and a nullable brValidationExcludes.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2

data class CreateTicketParam(
    val ticketProperties: List<FormFieldDomainModel2>,
    val attachmentIds: List<Long>,
    val sharedAttachmentIds: List<Long>,
    val brValidationExcludes: String?,
    val language: String,
)
