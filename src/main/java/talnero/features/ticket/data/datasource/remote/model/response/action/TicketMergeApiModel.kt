/*
 * Flat kotlinx-serialized ticket entry; every property is nullable, so JSON nulls decode, but each
 * key must still appear because none has a default.
 */
package talnero.features.ticket.data.datasource.remote.model.response.action

import kotlinx.serialization.Serializable

@Serializable
data class TicketMergeApiModel(val id: Long?,  val displayId: Long?, val subject: String?,  val ticketType: String?, val createdAt: String?, val createdAtInt: Long?, val requesterName: String?, val vipUser: Boolean?, val  ticketPath: String?, val searchKey: String?, val ticketInfo: String?, val workspaceId: Long?)
