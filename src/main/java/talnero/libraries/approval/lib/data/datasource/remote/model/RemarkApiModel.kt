/*
 * Serializable remark record whose four fields all accept JSON null, with updatedAt kept as an
 * unparsed string.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RemarkApiModel(
    val data: String?,
    val delegateId: Long?,
    val status: Long?,
    val updatedAt: String?
)
