/*
 * Wraps one nullable ticket template object so kotlinx.serialization can decode it.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketTemplateDetailsApiModel(val ticketTemplate: TicketTemplateApiModel?)
