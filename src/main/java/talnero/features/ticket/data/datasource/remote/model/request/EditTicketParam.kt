/*
 * Non-serializable holder for editing one ticket: its id, form field values, an optional exclusion
 * string and a language.
 */
package talnero.features.ticket.data.datasource.remote.model.request

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2

data class EditTicketParam(
    val ticketId: Long,
    val ticketProperties: List<FormFieldDomainModel2>,
    val brValidationExcludes: String?,
    val language: String,
)
