/*
 * Groups the inputs for adding a note: body text, emails to notify, ticket form fields, a private
 * flag and two separate lists of attachment Long values.
 */
package talnero.features.ticket.data.model

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

data class AddNoteParam(
    val body: String,
    val notifyEmails: List<String>,
    val ticketProperties: List<FormFieldDomainModel>,
    val `private`: Boolean,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>,
)
