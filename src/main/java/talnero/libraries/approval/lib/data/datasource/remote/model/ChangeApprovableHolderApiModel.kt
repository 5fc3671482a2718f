/*
 * Serializable wrapper holding one nullable change, typed as ListApprovableApiModel.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeApprovableHolderApiModel(
    val change: ListApprovableApiModel?
)
