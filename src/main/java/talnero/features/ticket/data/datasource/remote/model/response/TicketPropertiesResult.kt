/*
 * Decodes a response whose ticket field holds the shared ticket model or null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import talnero.libraries.ticket.lib.data.datasource.remote.model.TicketApiModel
import kotlinx.serialization.Serializable

@Serializable
data class TicketPropertiesResult(val ticket: TicketApiModel?)
