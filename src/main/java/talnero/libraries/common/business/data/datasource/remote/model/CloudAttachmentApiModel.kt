/*
 * Serializable attachment record: id is required, while name, provider and attachmentUrl may be
 * null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CloudAttachmentApiModel(
    val id: Long,
    val name: String?,
    val provider: String?,
    val attachmentUrl: String?
)
