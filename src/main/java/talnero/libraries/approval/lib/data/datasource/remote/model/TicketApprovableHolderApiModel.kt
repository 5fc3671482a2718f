/*
 * Serializable wrapper whose only field, ticket, holds a nullable ListApprovableApiModel.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketApprovableHolderApiModel(
    val ticket: ListApprovableApiModel?
)
