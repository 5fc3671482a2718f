/*
 * Groups a ticket template's id, name and form fields with its attachments, cloud files, assets
 * and tags into one value.
 */
package talnero.features.ticket.domain.model

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.form.TicketTemplateAsset
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment

/**
 * As a data class, equality compares every field, including each list element by element.
 */
data class TicketTemplateDetailsWithFormFields(
    val id: Long,
    val name: String,
    val formFields: List<TicketAgentFormField>,
    val attachments: List<Attachment>,
    val cloudFiles: List<CloudAttachment>,
    val assets: List<TicketTemplateAsset>,
    val tags: List<String>
)
